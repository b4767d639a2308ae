package smartdevelop.ir.eram.showcaseviewlib.config;

/** Stand-in for the showcaseviewlib library (see GuideView): how a guide is dismissed. */
public enum DismissType {
    /** A touch outside the guide closes it. */
    outside
}
