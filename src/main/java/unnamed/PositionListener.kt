/*
 * Callback that receives the index of the selected item.
 */
package unnamed

interface PositionListener {
    /**
     * 当条目被选中的时候
     */
    fun onPositionSelected(position: Int)
}
