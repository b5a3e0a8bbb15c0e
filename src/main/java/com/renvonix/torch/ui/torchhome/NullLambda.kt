package com.renvonix.torch.ui.torchhome

/**
 * Function that maps any item to null.
 */
object NullLambda : (Nothing?) -> Nothing? {

  /**
   * With a Nothing? parameter, null is the only possible argument.
   */
  override fun invoke(p1: Nothing?): Nothing? = null
}
