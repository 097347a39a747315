package app.core

/**
 * The gradient of GradientView (the home screen's backdrop). Its property neither keeps nor gives
 * one, so the bean carries nothing.
 */
class GradientBean
