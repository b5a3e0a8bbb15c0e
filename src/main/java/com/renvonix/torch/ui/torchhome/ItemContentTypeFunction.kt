package com.renvonix.torch.ui.torchhome

/**
 * Maps an item index to the content type of the item at that index.
 */
class ItemContentTypeFunction(
  private val contentType: (Nothing?) -> Any?,
  private val items: List<Nothing?>,
) : (Int) -> Any? {

  /**
   * The index must lie in 0 until items.size, or the lookup throws.
   */
  override fun invoke(index: Int): Any? {
    return contentType.invoke(items[index])
  }
}
