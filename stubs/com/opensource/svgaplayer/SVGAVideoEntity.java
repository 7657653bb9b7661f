// Stand-in for SVGAPlayer (com.opensource.svgaplayer): only the members this app calls. It plays nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
