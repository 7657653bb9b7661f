/*
 * Static helpers for a one-level file-tree walk whose checked exceptions escape unchecked, a
 * FileSystemException factory, an autofill flag setter and an empty method.
 */
package app.compat3;

import android.view.View;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class CompatKt {
    public static void walkTree(Path path, Set options, FileVisitor visitor) {
        try {
            // Depth 1 visits only the start path's direct entries; directories at that depth go to
            // visitFile and are not entered.
            Files.walkFileTree(path, options, 1, visitor);
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException here, so an IOException from the walk propagates
            // without walkTree declaring it.
            throw rethrowUnchecked(thrown);
        }
    }

    public static FileSystemException newFileSystemException(String message) {
        return new FileSystemException(message);
    }

    public static void markImportantForAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void noOp() {
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
