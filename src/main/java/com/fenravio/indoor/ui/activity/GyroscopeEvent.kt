package com.fenravio.indoor.ui.activity

/**
 * One gyroscope reading as JSON: the rates around the x, y and z axes.
 */
class GyroscopeEvent(val x: Float, val y: Float, val z: Float)
