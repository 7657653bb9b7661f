package app.callbacks

/** The end action of a hide animation, run once the view is hidden. */
typealias AnimationEndAction = () -> Unit
