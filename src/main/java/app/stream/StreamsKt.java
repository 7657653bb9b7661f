/*
 * Wraps a spliterator supplier or an iterator for sequential, ordered stream use; toStream calls
 * the supplier only once the stream's terminal operation begins.
 */
package app.stream;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class StreamsKt {
    public static Stream toStream(java.util.function.Supplier spliterator) {
        return StreamSupport.stream(spliterator, Spliterator.ORDERED, false);
    }

    public static Spliterator toSpliterator(Iterator iterator) {
        return Spliterators.spliteratorUnknownSize(iterator, Spliterator.ORDERED);
    }
}
