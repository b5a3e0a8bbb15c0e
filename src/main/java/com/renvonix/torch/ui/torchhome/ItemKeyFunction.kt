package com.renvonix.torch.ui.torchhome

/**
 * Maps an item index to the key of the item at that index.
 */
class ItemKeyFunction(
  private val key: (Nothing?) -> Any?,
  private val items: List<Nothing?>,
) : (Int) -> Any? {

  /**
   * An index outside 0 until items.size throws IndexOutOfBoundsException.
   */
  override fun invoke(index: Int): Any? {
    return key.invoke(items[index])
  }
}
