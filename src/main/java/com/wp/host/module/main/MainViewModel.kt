/*
 * Holds the main screen's tab state: loadTab asks MainDataLoader for the tab list and posts it to
 * tabsLiveData, and createFragments turns such a list into one fragment per tab. createFragments
 * sorts the caller's list in place by index and picks a fragment for each tab from its type, its
 * id and the product checks in DeviceUtils. It gives every fragment a Bundle with the tab's id,
 * url and title, then removes tabs that got no fragment from the caller's list. Red packet info is
 * fetched on its own path, only for non-VIP users, and read through getRedPacketInfo.
 */
package com.wp.host.module.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.utils.DebugLog
import com.tools.base.bean.RedPacketInfoBottom
import com.tools.base.utils.DeviceUtils
import com.wk.wallpaper.realpage.chosen.fragment.ChosenFragment
import com.wk.wallpaper.realpage.home.HomeFragment
import com.wk.wallpaper.realpage.home.PapawHomeFragment
import com.wk.wallpaper.realpage.mine.newmine.MineFrg
import com.wp.host.StringDecoder
import com.wp.host.module.fuli.SceneSdkWebFragment
import com.wp.host.module.main.bean.MainTabBean
import unnamed.FlowState
import unnamed.MainDataLoader
import unnamed.VipStatus

class MainViewModel : ViewModel() {

    /**
     * One loader instance is shared by loadTab, loadRedPackInfo and disposeRepository.
     */
    private val repository = MainDataLoader()

    /**
     * Filled through postValue from the loader's callbacks, so those callbacks may run off the
     * main thread.
     */
    val tabsLiveData: MutableLiveData<List<MainTabBean>> = MutableLiveData<List<MainTabBean>>()

    private val redPacketLiveData: MutableLiveData<RedPacketInfoBottom> =
        MutableLiveData<RedPacketInfoBottom>()



    /**
     * Mutates mainTabBeans: it is sorted, beans that get no fragment are marked invalid, and every
     * bean whose isValid is false is removed. mainIndex and home_main_index are only copied into
     * bundles or factory calls for the home-style tabs (ids 351, 346 and 344).
     */
    fun createFragments(
        mainTabBeans: MutableList<MainTabBean>,
        mainIndex: Int,
        home_main_index: Int
    ): List<AbstractFragment<*>> {

        val list: MutableList<AbstractFragment<*>> = ArrayList<AbstractFragment<*>>()

        // Sorts ascending by index, so beans with indexes 3, 1, 2 end up in the order 1, 2, 3, and
        // the fragments are created in that order.
        mainTabBeans.sortWith { o1, o2 -> compareByIndex(o1, o2) }

        for (bean in mainTabBeans) {
            var fragment: AbstractFragment<*>? = null
            // A fresh bundle for each tab. Some branches fill it first, and the shared keys for
            // id, url and title are added after the when block.
            val bundle = Bundle()
            val id = bean.id
            val type = bean.type
            DebugLog.logTaggedPair(
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("") + JSON.toJSONString(bean)
            )
            // Type 1 tabs are native pages chosen by id, and an id not listed leaves fragment
            // null. Types 2 and 4 both use SceneSdkWebFragment, and any other type gets no
            // fragment.
            when (type) {
                1 -> when (id) {
                    353 -> fragment = ChosenFragment()
                    351 -> fragment = if (DeviceUtils.isRoutedPagesProduct()) {
                        bundle.putInt(
                            StringDecoder.decryptLabel(""),
                            mainIndex
                        )
                        bundle.putInt(
                            StringDecoder.decryptLabel(""),
                            home_main_index
                        )
                        // The cast to a non-null type throws if the route yields null or another
                        // class, so a missing route fails here rather than dropping the tab.
                        ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>
                    } else HomeFragment.newInstance(mainIndex, home_main_index)

                    352 -> fragment = if (DeviceUtils.isRoutedPagesProduct()) {
                        ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>
                    } else {
                        ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>
                    }

                    // Four outcomes, checked in order. A product for which both
                    // isClassifyFirstProduct and isLiteProduct are true takes this first branch. A
                    // product that matches none of the checks gets
                    // PapawHomeFragment.newInstance(0, 1, 2).
                    346 -> if (DeviceUtils.isClassifyFirstProduct()) {
                        fragment =
                            ARouter.getInstance().build(StringDecoder.decryptLabel(""))
                                .withInt(StringDecoder.decryptLabel(""), 2).navigation() as AbstractFragment<*>
                        // setArguments further down replaces the arguments the route attached, so
                        // the value passed through withInt is put into the bundle again here.
                        bundle.putInt(StringDecoder.decryptLabel(""), 2)
                        bundle.putInt(
                            StringDecoder.decryptLabel(""),
                            mainIndex
                        )
                        bundle.putInt(
                            StringDecoder.decryptLabel(""),
                            home_main_index
                        )
                    } else if (DeviceUtils.isLiteProduct() || DeviceUtils.isProProduct() || DeviceUtils.isPlusProduct() || DeviceUtils.isMiniProduct() || DeviceUtils.isMaxProduct() || DeviceUtils.isNeoProduct()) {
                        fragment =
                            ARouter.getInstance().build(StringDecoder.decryptLabel(""))
                                .withInt(StringDecoder.decryptLabel(""), 2).navigation() as AbstractFragment<*>
                        bundle.putInt(StringDecoder.decryptLabel(""), 2)
                        bundle.putInt(
                            StringDecoder.decryptLabel(""),
                            mainIndex
                        )
                        bundle.putInt(
                            StringDecoder.decryptLabel(""),
                            home_main_index
                        )
                    } else if (DeviceUtils.isClassifyRouteProduct()) {
                        fragment =
                            ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>
                    } else fragment = PapawHomeFragment.newInstance(0, 1, 2)

                    347 -> fragment =
                        ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>

                    385, 464 -> fragment = if (DeviceUtils.isDynamicRouteProduct()) {
                        ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>
                    } else {
                        ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>
                    }

                    // The first matching product check wins. isProProduct is tested before the
                    // others, so a product that is both Pro and Nova gets the first route.
                    345, 357 -> fragment =
                        if (DeviceUtils.isProProduct()) ARouter.getInstance()
                            .build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*> else if (DeviceUtils.isAirProduct() || DeviceUtils.isGoProduct() || DeviceUtils.isPrimeProduct() || DeviceUtils.isUltraProduct()) ARouter.getInstance()
                            .build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*> else if (DeviceUtils.isFlexProduct() || DeviceUtils.isStarProduct()) ARouter.getInstance()
                            .build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*> else if (DeviceUtils.isNovaProduct()) ARouter.getInstance()
                            .build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*> else ARouter.getInstance()
                            .build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>

                    // The routed page is used only while FlowState is active and the product is
                    // not static-home. Otherwise the tab falls back to
                    // PapawHomeFragment.newInstance(0, 1, 1).
                    344 -> fragment = if (FlowState.isActive() && !DeviceUtils.isStaticHomeProduct()) {
                        // Repeats the withInt value for the same reason as in the 346 branch,
                        // since setArguments replaces the route's arguments.
                        bundle.putInt(StringDecoder.decryptLabel(""), 1)
                        bundle.putInt(
                            StringDecoder.decryptLabel(""),
                            mainIndex
                        )
                        bundle.putInt(
                            StringDecoder.decryptLabel(""),
                            home_main_index
                        )
                        ARouter.getInstance().build(StringDecoder.decryptLabel("")).withInt(StringDecoder.decryptLabel(""), 1).navigation() as AbstractFragment<*>
                    } else PapawHomeFragment.newInstance(0, 1, 1)

                    354 -> fragment = if (DeviceUtils.isRoutedPagesProduct()) {
                        ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation() as AbstractFragment<*>
                    } else {
                        MineFrg()
                    }
                }

                2 -> fragment = SceneSdkWebFragment()
                4 -> fragment = SceneSdkWebFragment()
                else -> {}
            }
            // Only tabs that got a fragment receive arguments and join the returned list. The
            // bundle set here replaces any arguments the fragment already carried.
            if (fragment != null) {
                bundle.putInt(StringDecoder.decryptLabel(""), id)
                val url = bean.url
                bundle.putString(StringDecoder.decryptLabel(""), url)
                bundle.putString(StringDecoder.decryptLabel(""), bean.title)
                fragment.setArguments(bundle)
                list.add(fragment)
            } else {
                DebugLog.logTaggedPair(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("") + bean.title + StringDecoder.decryptLabel("") + id + StringDecoder.decryptLabel("") + type
                )
                // Marks the bean so the filter below drops it, which keeps the tab list aligned
                // with the returned fragments.
                bean.isValid = false
            }
        }

        // drop tabs that produced no fragment
        val dataList = mainTabBeans.filter { b: MainTabBean ->
            b.isValid
        }.toMutableList()
        // Refills the caller's own list instead of returning a new one, so the caller sees the
        // sorted, filtered tabs through the reference it passed in.
        mainTabBeans.clear()
        mainTabBeans.addAll(dataList)
        return list
    }

    fun loadTab() {
        val data = ArrayList<MainTabBean>()
        // On success the loader's list is posted as it is. On failure a toast is shown and the
        // empty list is posted, so observers still receive a value.
        repository.fetchMainTabs({ value ->
            tabsLiveData.postValue(value)
        }, {

            ToastUtils.showShort(StringDecoder.decryptLabel(""))
            tabsLiveData.postValue(data)

        })
    }

    fun loadRedPackInfo() {
        // VIP users make no request, so redPacketLiveData keeps whatever it held before, or
        // nothing if it was never set.
        if (VipStatus.isVip()) {
            return
        }
        // Only success posts a value; the error callback does nothing.
        repository.fetchRedPacketInfo({
            redPacketLiveData.postValue(it)

        }, {

        })

    }

    /**
     * Returns the same live instance, so callers can observe it or post to it.
     */
    fun getRedPacketInfo(): MutableLiveData<RedPacketInfoBottom> {
        return redPacketLiveData
    }

    /**
     * Delegates to the loader's loadNames.
     */
    fun disposeRepository() {
        repository.loadNames()
    }

    companion object {
        /**
         * Returns 1 when o1.index is greater than or equal to o2.index and -1 otherwise. For
         * indexes 2 and 5 it gives -1, so the tab with index 2 sorts first.
         */
        private fun compareByIndex(o1: MainTabBean, o2: MainTabBean): Int {
            return if (o1.index >= o2.index) 1 else -1
        }
    }
}
