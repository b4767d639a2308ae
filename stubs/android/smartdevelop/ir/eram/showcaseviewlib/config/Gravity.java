package smartdevelop.ir.eram.showcaseviewlib.config;

/** Stand-in for the showcaseviewlib library (see GuideView): where the guide's text is placed. */
public enum Gravity {
    /** Above or below the target, whichever half of the screen has more room. */
    auto,
    /** The middle of the screen. */
    center
}
