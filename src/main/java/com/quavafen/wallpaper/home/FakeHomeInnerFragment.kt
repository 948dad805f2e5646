/*
 * Specializes LazyHomeInnerFrg with a 12dp top margin on the label row and the dropdown turned
 * off. It supplies a FakeLazyLabelAdapter for the horizontal category labels and a
 * FakeHomeInnerAdapter for the category pages, both built on the inherited categories list.
 * FragmentFactory sets pageType and selectedIndex on a new instance before it is shown. The label
 * adapter keeps the selected label's isSelect flag in step with selectedIndex and restyles all
 * rows on each tap.
 */
package com.quavafen.wallpaper.home

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telravik.tool.base.ext.parseDimension
import com.depriv.comme.R
import com.noober.background.drawable.DrawableCreator
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.LazyHomeInnerFrg
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.wp.host.StringDecoder
import com.xm.ark.utils.PxUtils

class FakeHomeInnerFragment : LazyHomeInnerFrg() {

    override fun initView() {
        super.initView()
        (binding.labelLayout.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.setMargins(0,PxUtils.dip2px(12.0f),0,0)
            binding.labelLayout.layoutParams = it
        }
    }

    override fun createLabelAdapter(): LazyLabelAdapter {
        return FakeLazyLabelAdapter(
            requireContext(),
            categories,
            R.layout.adapter_lazy_label_item_110745
        )
    }

    override fun createPagerAdapter(): FragmentStateAdapter {
        // Labels and pages share the categories list, so label i matches page i.
        return FakeHomeInnerAdapter(pageType, categories, requireActivity())
    }

    override fun isDropdownEnabled(): Boolean {
        return false
    }

    companion object FragmentFactory {
        /**
         * selectedIndex defaults to 0, the first label.
         */
        fun createInstance(pageType: Int, selectedIndex: Int = 0): LazyHomeInnerFrg =
            FakeHomeInnerFragment().apply {
                this.pageType = pageType
                this.selectedIndex = selectedIndex
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class FakeLazyLabelAdapter(context: Context, list: List<WallPaperCategoryBean>?, layoutId: Int):LazyLabelAdapter(context,list,layoutId) {

        override fun onBindViewHolder(holder: LabelHorizonListViewHolder, position: Int) {
            // A row whose item is missing, or whose list is null, is left unbound.
            val item = items?.get(position) ?: return
            holder.labelText?.setText(item.name)

            if (item.isSelect) {
            }else{
            }
            holder.labelContainer?.setOnClickListener {
                // Tapping the label that is already selected skips the flag swap but still calls
                // the listener and redraws. For example, with selection at 2, tapping 4 clears
                // isSelect on item 2 and sets it on item 4.
                if (selectedIndex != position) {
                    items?.get(selectedIndex)?.isSelect = false
                    selectedIndex = position
                    items?.get(selectedIndex)?.isSelect = true
                }
                onLabelClickListener?.onLabelClick(position, items!!.get(position))
                // A full refresh restyles every row, because both the old and the new selection
                // change appearance.
                notifyDataSetChanged()
            }

            // Selected and unselected rows each get 12sp text and a rounded gradient background.
            // Only the colors and corner radii from StringDecoder differ between the two states.
            if (item.isSelect) {

                holder.labelText?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.labelText?.setTextSize(12f)
                // The four corner radii are parsed from dimension strings, and angle 0 runs the
                // two-color gradient left to right.
                val shape1 = DrawableCreator.Builder()
                    .setCornersRadius(
                        parseDimension(StringDecoder.decode("")),
                        parseDimension(StringDecoder.decode("")),
                        parseDimension(StringDecoder.decode("")),
                        parseDimension(StringDecoder.decode(""))
                    )
                    .setGradientColor(
                        Color.parseColor(StringDecoder.decode("")),
                        Color.parseColor(StringDecoder.decode(""))
                    )
                    .setGradientAngle(0) // 设置渐变角度
                    .build()

                holder.labelContainer?.setBackground(shape1)

            } else {
                // 创建渐变背景
                val shape1 = DrawableCreator.Builder()
                    .setCornersRadius(
                        parseDimension(StringDecoder.decode("")),
                        parseDimension(StringDecoder.decode("")),
                        parseDimension(StringDecoder.decode("")),
                        parseDimension(StringDecoder.decode(""))
                    )
                    .setGradientColor(
                        Color.parseColor(StringDecoder.decode("")),
                        Color.parseColor(StringDecoder.decode(""))
                    )
                    .setGradientAngle(0) // 设置渐变角度
                    .build()
                holder.labelContainer?.setBackground(shape1)


                holder.labelText?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.labelText?.setTextSize(12f)
            }

        }


    }
}
