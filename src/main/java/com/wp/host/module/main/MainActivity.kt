/*
 * Runs the app's main tabbed screen. Tab definitions come from MainViewModel, one fragment per tab
 * goes into a ViewPager, and a floating entry, a packet guide banner and several ad flows sit on
 * top. onCreate injects routed extras, reads the launch intent, wires the views and then
 * subscribes to LiveData and PreferenceStore keys. Their updates drive onTabsLoaded, the guide and
 * ad loading. Flags such as currentTabIndex, packetGuideDismissed, adLoading, openedFromLink and
 * reloadTab are shared across these callbacks. Tab lookups return nothing until onTabsLoaded has
 * built the adapter, and ad frequency is limited by counters and timestamps kept in MmkvStore.
 */
package com.wp.host.module.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.core.bus.PreferenceStore
import com.telravik.tool.utils.DebugLog
import com.telravik.tool.utils.MmkvStore
import com.telravik.tool.utils.StatusBarHelper
import com.telravik.tool.utils.DateUtils2
import com.google.android.material.tabs.TabLayout
import com.tools.base.ui.MainSectionsPagerAdapter
import com.tools.base.utils.LogUtils2
import com.tools.base.utils.DeviceUtils
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import com.wk.wallpaper.utils.WallpaperSaver
import com.wk.wallpaper.widget.ExitGuard
import com.wp.host.R
import com.wp.host.StringDecoder
import com.wp.host.module.main.bean.MainTabBean
import com.wp.host.module.main.dialog.ExitDialog
import com.wp.host.module.main.view.MainTabView
import com.wp.host.module.main.view.NoSlideViewPager
import com.xm.ark.adcore.ad.listener.AdListenerAdapter
import com.xm.ark.ext.AdHandle

import unnamed.FlowState
import unnamed.PageRegistry
import unnamed.VipStatus
import unnamed.WallPaperConfig

@Route(path = "/launch/mainActivity")
class MainActivity : AppCompatActivity() {

    /**
     * When true, onNewIntent reloads the tabs, and onTabsLoaded skips the launch ad; onTabsLoaded
     * always resets it to false at the end, even when the list is empty.
     */
    @Autowired(name = "reloadTab")
    @JvmField
    var reloadTab: Boolean = false
    /**
     * This tab id and the index below are passed to createFragments; handleIntent overwrites them
     * only when the intent carries the matching extra.
     */
    private var intentDefaultTabId: Int = 0
    private var defaultTabIndex: Int = 1
    /**
     * Updated only in onPageSelected, and only after the tab view returns a bean for the position;
     * updatePacketGuide compares it with the last fragment index.
     */
    private var currentTabIndex: Int = 0
    /**
     * Stays empty until onTabsLoaded receives a non-empty list, so getFragment returns null before
     * then.
     */
    private var fragments: List<AbstractFragment<*>> = ArrayList()
    /**
     * Set to true by onTabsLoaded when any loaded tab has id 385; it can also be overwritten
     * through setHasSpecialTab.
     */
    private var hasSpecialTab = false
    /**
     * Set in onCreate before the first onResume, and it gates the red packet refresh there;
     * setResumeReady can switch that refresh off.
     */
    private var resumeReady = false
    /**
     * True from the start of loadAdOnce until its ad loads or fails; loadPacketAd does nothing
     * while it is set.
     */
    private var adLoading = false
    private val adIntervalMillis = 60000
    private var packetAd: AdHandle? = null
    /**
     * Shared by loadFloatAd and loadAdOnce, so each call replaces the previous handle, and
     * onDestroy destroys only the last one.
     */
    private var floatAd: AdHandle? = null
    private var pagerAdapter: MainSectionsPagerAdapter? = null
    /**
     * Set by the guide's close button; once true, updatePacketGuide keeps the banner hidden for
     * the life of this activity unless the setter clears it.
     */
    private var packetGuideDismissed = false
    private var askDialog: AdAskDialog? = null
    private var firstLaunch = true
    /**
     * Set by handleIntent when the link extra matches; onTabsLoaded then skips the launch ad and
     * the welcome page and selects tab 351 instead.
     */
    private var openedFromLink:Boolean = false
    /**
     * Injected from the routed extras; onNewIntent jumps to the fragment whose id argument equals
     * it, and -1 matches no tab unless a fragment stores -1.
     */
    @JvmField
    @Autowired(name = "tabId")
    var tabId: Int = -1
    @JvmField
    @Autowired(name = "tabIndex")
    var tabIndex: Int = -1

    private val mainViewModel: MainViewModel by viewModels()// 获取ViewModel
    private val mineViewModel = MineViewModel()

    /**
     * Returns null for an empty list or an out-of-range index; with 4 fragments, index 4 or -1
     * gives null, and index 3 gives the last fragment.
     */
    private fun getFragment(index: Int): AbstractFragment<*>? {
        if (fragments.isEmpty()) return null
        if (index < 0 || index > fragments.size - 1) return null
        return fragments[index]
    }

    private fun getCurrentFragment(): AbstractFragment<*>? {
        return getFragment(currentTabIndex)
    }

    /**
     * 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so that the first onResume after creation already refreshes
        // red packet info.
        resumeReady = true
        if (DeviceUtils.useAltMainLayout()) {
            setContentView(R.layout.activity_main_110738)
        } else {
            setContentView(R.layout.activity_main)
        }
        // A registered status bar handler takes over styling entirely; StatusBarHelper.setup is
        // used only when none is registered.
        if (PageRegistry.getInstance().getStatusBarHandler() == null) {
            StatusBarHelper.setup(this, false)
        } else {
            PageRegistry.getInstance().getStatusBarHandler()?.applyTo(this)
        }

        // Fills reloadTab, tabId and tabIndex. setupViews runs before observeViewModel because the
        // observers call updatePacketGuide and findViewById on views that must already be wired.
        ARouter.getInstance().inject(this)// 注解拿处理
        handleIntent(intent, false)
        setupViews() //初始化view
        observeViewModel()//注册订阅事件
        // Both branches lead to showFloatView, which repeats the channel check itself, so other
        // channels never show the float view.
        if (DeviceUtils.isRestrictedChannel()) {
            showFloatView()
        } else {
            if(DeviceUtils.isFloatChannel()) {
                showFloatView()
            }
        }
    }

    override fun onBackPressed() {
        // The current fragment gets the first chance to consume back. After that ExitGuard may
        // intercept, and the exit dialog appears only when neither handles it.
        val fragment = getCurrentFragment()
        if (fragment != null && fragment.onBackPressed()) {
            return
        }
        if (!ExitGuard.interceptBack(applicationContext)) {
            ExitDialog(this).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        floatAd?.destroy()
        packetAd?.destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent, and injection then re-reads tabId
        // and reloadTab from it. selectTabById does nothing if no adapter has been built yet.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        selectTabById(tabId)
        if (reloadTab) {
            mainViewModel.loadTab()
        }
        // Runs after any reload triggered above; with a matching link extra it calls loadTab
        // again, so one new intent can start two loads.
        handleIntent(intent, true)
    }

    private fun handleIntent(intent: Intent?, checkVip: Boolean) {
        intent ?: return
        // Continues only when the extra exists and equals the decoded value case-sensitively,
        // because ignoreCase is false; any other intent leaves all fields untouched.
        if (!intent.hasExtra(StringDecoder.decryptLabel("")) || !intent.getStringExtra(StringDecoder.decryptLabel("")).equals(StringDecoder.decryptLabel(""), false)) return
        openedFromLink = true
        // When these extras are missing, getIntExtra returns the current field values, so the
        // earlier defaults are kept.
        intentDefaultTabId = intent.getIntExtra(StringDecoder.decryptLabel(""), intentDefaultTabId)
        defaultTabIndex = intent.getIntExtra(StringDecoder.decryptLabel(""), defaultTabIndex)
        // Only the onNewIntent path passes true; it marks a reload and refetches the tabs so
        // onTabsLoaded rebuilds the fragments with the new defaults.
        if (checkVip) {
            reloadTab = checkVip
            mainViewModel.loadTab()
        }
        LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("") + intent.getStringExtra(StringDecoder.decryptLabel("")))
    }


    /**
     * 浮窗逻辑
     */
    private fun showFloatView() {
        // The container is shown only for non-VIP users with inactive FlowState, and hidden
        // otherwise. The click listeners are re-registered on each call, and the close button
        // hides it until the next call.
        if (!DeviceUtils.isRestrictedChannel() && !DeviceUtils.isFloatChannel()) {
            return
        }
        if (!VipStatus.isVip() && !FlowState.isActive()) {
            findViewById<FrameLayout>(R.id.float_container).visibility = View.VISIBLE
            LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
        } else {
            findViewById<FrameLayout>(R.id.float_container).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_float_close).setOnClickListener {
            findViewById<FrameLayout>(R.id.float_container).visibility = View.GONE
            LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
        }
        findViewById<ImageView>(R.id.iv_float_view).setOnClickListener {
            // Opens a page built from a decoded source and logs the click.
            WallpaperSaver.openPage(this, WallPaperConfig.buildSourceUrl(StringDecoder.decryptLabel(""), null))
            LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
        }
    }


    /**
     * 设置视图
     */
    private fun setupViews() {
        // The screen starts in its loading state; onTabsLoaded later shows either the tabs or the
        // error view.
        findViewById<View>(R.id.error_view).visibility = View.GONE
        findViewById<View>(R.id.loading_view).visibility = View.VISIBLE
        findViewById<TabLayout>(R.id.tab_view).setupWithViewPager(findViewById<NoSlideViewPager>(R.id.view_pager))

        if (DeviceUtils.isTabLineHidden()) {
            findViewById<View>(R.id.line).visibility = View.GONE
        }
        // 在初始化 ViewPager 时调用
        findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                if (findViewById<MainTabView>(R.id.tab_view) == null) {
                    return
                }
                if (position == 2) {
                    // Reaching page 2 stops the bouncing animation started in onTabsLoaded and
                    // hides both guides.
                    findViewById<ImageView>(R.id.iv_chosen_guide).clearAnimation()
                    findViewById<ImageView>(R.id.iv_chosen_guide).visibility = View.GONE // 去隐藏
                    findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE // 去隐藏
                }
                // A null bean returns before currentTabIndex changes, so the guide and ad logic
                // run only for known tabs.
                val mainTabBean = findViewById<MainTabView>(R.id.tab_view).getTabBean(position)// 获取当前tab的item
                if (mainTabBean == null) {
                    return
                }
                currentTabIndex = position
                // One decoded tab title always hides the packet guide; on any other tab
                // updatePacketGuide re-runs its visibility checks.
                if (mainTabBean.title == StringDecoder.decryptLabel("")) {
                    findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE // 去隐藏
                } else {
                    updatePacketGuide()
                }
                // The welcome page takes priority: the packet ad loads on a page change only when
                // showWelcomeDialog did not open anything.
                if(!showWelcomeDialog()) {
                    loadPacketAd()
                }
            }
        })
        // Retry simply reloads the tabs; the result returns through tabsLiveData.
        findViewById<View>(R.id.error_view).findViewById<View>(R.id.no_network_retry_view).setOnClickListener {
            mainViewModel.loadTab()
        }
        findViewById<RelativeLayout>(R.id.ll_packet_guide).setOnClickListener {
            LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            // Without red packet info the click goes to the web page. With popupType 1 and a
            // remaining count other than 0 it also goes there, and a null count counts as other
            // than 0. Every other case opens the inner page.
            if (mainViewModel.getRedPacketInfo().value == null) {
                WallpaperSaver.openWebPage(this@MainActivity, WallPaperConfig.resolveBaseUrl(), true)
            } else {
                if (mainViewModel.getRedPacketInfo().value?.popupType == 1 && mainViewModel.getRedPacketInfo().value?.redPacketInfo?.remainingReceiveCount != 0) {
                    WallpaperSaver.openWebPage(this@MainActivity, WallPaperConfig.resolveBaseUrl(), true)
                } else {
                    WallpaperSaver.openInnerPage(this@MainActivity, WallPaperConfig.buildSourceUrl(StringDecoder.decryptLabel(""), null), true)
                }
            }
        }

        findViewById<ImageView>(R.id.iv_packet_guide_close).setOnClickListener {
            // 隐藏封包引导
            packetGuideDismissed = true
            LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
        }
    }

    /**
     * Gates run in order: a load in progress, either of two stored timestamps younger than 30000
     * ms, then the daily count. A count of 3 stored yesterday resets to 0 and lets the ad load,
     * while 3 stored today blocks it.
     */
    private fun loadPacketAd() {
        // 每天广告次数限制
        if (adLoading) {
            DebugLog.logFine(StringDecoder.decryptLabel(""))
            return
        }
        val lastPacketDate = MmkvStore.getLong(StringDecoder.decryptLabel(""), 0)
        if (System.currentTimeMillis() - lastPacketDate < 30 * 1000L) {
            return
        }
        if (System.currentTimeMillis() - MmkvStore.getLong(StringDecoder.decryptLabel(""), 0) < 30 * 1000L) {
            return
        }
        var adShowCount = MmkvStore.getInt(StringDecoder.decryptLabel(""), 0)
        val adShowDate = MmkvStore.getLong(StringDecoder.decryptLabel(""), 0L)
        if (!DateUtils2.isSameDay(adShowDate, System.currentTimeMillis())) {
            adShowCount = 0
        }
        if (adShowCount >= 3) {
            return
        }
        packetAd = AdWorkerFactory.createSceneWorker(this, StringDecoder.decryptLabel(""), object : AdListenerAdapter() {
            override fun onAdShowed() {
                // Increments the count captured at load time and stores it with the current time,
                // which starts a new daily window.
                adShowCount++
                MmkvStore.putInteger(StringDecoder.decryptLabel(""), adShowCount)
                MmkvStore.putLong(StringDecoder.decryptLabel(""), System.currentTimeMillis())
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Reads the field when the callback fires, so it shows the handle stored when the
                // worker was created, unless a later call has replaced it.
                val packetAd = this@MainActivity.packetAd
                packetAd?.show(this@MainActivity)
            }
        })
        packetAd?.load()
    }

    /**
     * 展示封包引导
     */
    fun updatePacketGuide() {
        // Checks run in this order: a visible chosen guide hides the banner; then dismissal, VIP,
        // active FlowState or the last tab hide it; then the restricted and float channels hide
        // it. With 4 fragments, currentTabIndex 3 hides it, and the banner is shown only when
        // every check passes.
        if (findViewById<ImageView>(R.id.iv_chosen_guide).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
            return
        }
        if (packetGuideDismissed
            || VipStatus.isVip()
            || FlowState.isActive()
            || currentTabIndex == fragments.size - 1
        ) {
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
            return
        }
        if(DeviceUtils.isRestrictedChannel() || DeviceUtils.isFloatChannel()) {
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
            return
        }
        findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.VISIBLE
        LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
    }

    private fun loadFloatAd(activity: Activity?, posId: String?) {
        // A null activity passes this check; the worker is created with this activity, but the ad
        // is shown on the activity passed in.
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) {
            return
        }
        floatAd = AdWorkerFactory.createSceneWorker(this, posId, object : AdListenerAdapter() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                floatAd?.show(activity)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                // Stores the show time under a decoded key as soon as the ad is displayed.
                MmkvStore.putLong(StringDecoder.decryptLabel(""), System.currentTimeMillis())
            }
        })
        floatAd?.load()
    }

    /**
     * 加载广告
     */
    private fun loadAdOnce(activity: Activity, posId: String) {
        // adLoading blocks loadPacketAd until this ad loads or fails.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        adLoading = true
        floatAd = AdWorkerFactory.createSceneWorker(activity, posId, object : AdListenerAdapter() {
            override fun onAdShowed() {
                // Only one decoded position updates a daily show count, and that count restarts at
                // 0 when its stored date is not today.
                if (posId == StringDecoder.decryptLabel("")) {
                    var showCount = MmkvStore.getInt(StringDecoder.decryptLabel(""), 0)
                    val sameDay = DateUtils2.isSameDay(System.currentTimeMillis(), MmkvStore.getLong(StringDecoder.decryptLabel("")))
                    if (!sameDay) {
                        showCount = 0
                    }
                    showCount++
                    MmkvStore.putInteger(StringDecoder.decryptLabel(""), showCount)
                    MmkvStore.putLong(StringDecoder.decryptLabel(""), System.currentTimeMillis())
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                floatAd?.show(activity)
                adLoading = false
            }

            override fun onAdFailed(msg: String?) {
                adLoading = false
            }
        })
        floatAd?.load()
    }

    /**
     * 注册订阅事件
     */
    private fun observeViewModel() {
        // Each emission goes through onTabsLoaded, which rebuilds the fragments and the adapter.
        mainViewModel.tabsLiveData.observe(this) { list ->
            onTabsLoaded(list)
        }
        // Null info is ignored; non-null info re-runs the banner checks.
        mainViewModel.getRedPacketInfo().observe(this) { info ->
            if (info != null) {
                updatePacketGuide()
            }
        }
        // Starts the first tab load; the result arrives through the tabsLiveData observer above.
        mainViewModel.loadTab()
        // One decoded value goes to loadAdOnce, with its daily count and adLoading guard; any
        // other string is used as the position id for loadFloatAd.
        PreferenceStore.observeString(StringDecoder.decryptLabel(""), this) { s ->
            if (s == StringDecoder.decryptLabel("")) {
                loadAdOnce(this, s)
            } else {
                loadFloatAd(this, s)
            }
        }
        // The value 2 re-runs the banner checks, and every other value hides the banner.
        PreferenceStore.observeInt(StringDecoder.decryptLabel(""), this) { i ->
            if (i == 2) {
                updatePacketGuide()
            } else {
                findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
            }
        }

        // The value 1 hides the banner for VIP users. Whatever the value, red packet info is then
        // reloaded for non-restricted channels when FlowState is inactive and the user is not VIP.
        PreferenceStore.observeInt(StringDecoder.decryptLabel(""), this) { it ->
            if (it != null && it == 1) {
                if (VipStatus.isVip()) {
                    //用户vip成功，将封包隐藏
                    findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
                }
            }
            if(!DeviceUtils.isRestrictedChannel() && !FlowState.isActive() && !VipStatus.isVip()) {
                mainViewModel.loadRedPackInfo()
            }
        }
        // Any change to this key re-evaluates the float container.
        PreferenceStore.observeString(StringDecoder.decryptLabel(""), this) { it ->
            showFloatView()
        }
    }

    /**
     * An empty list shows the error view. For a non-empty list the pager uses
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed, and
     * offscreenPageLimit equals the fragment count, so every page stays in memory.
     */
    private fun onTabsLoaded(tabs: List<MainTabBean>) {
        val list = tabs.toMutableList()
        if (list.isNotEmpty()) {
            findViewById<MainTabView>(R.id.tab_view).visibility = View.VISIBLE
            findViewById<View>(R.id.error_view).visibility = View.GONE
            findViewById<View>(R.id.loading_view).visibility = View.GONE
            fragments = mainViewModel.createFragments(list, intentDefaultTabId, defaultTabIndex)
            findViewById<MainTabView>(R.id.tab_view).setTabData(list)
            hasSpecialTab = list.any { it.id == 385 }
            pagerAdapter = MainSectionsPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            pagerAdapter!!.setFragments(fragments)
            findViewById<MainTabView>(R.id.tab_view).setFragmentAdapter(pagerAdapter)
            findViewById<NoSlideViewPager>(R.id.view_pager).adapter = pagerAdapter
            findViewById<NoSlideViewPager>(R.id.view_pager).offscreenPageLimit = fragments.size
            pagerAdapter!!.notifyDataSetChanged()
            findViewById<MainTabView>(R.id.tab_view).updateTabs(list)
            // Read before the increment at the end and written back on every non-empty load. A
            // stored 0 shows nothing; 1 shows the chosen guide if it is enabled and loads the ad
            // otherwise. A higher value loads the ad unless this is a reload or a link launch.
            val launchCount = MmkvStore.getInt(StringDecoder.decryptLabel(""), 0)

            // --- 引导页/广告展示逻辑 ---
            if (launchCount == 1 && DeviceUtils.isChosenGuideEnabled()) {
                findViewById<ImageView>(R.id.iv_chosen_guide).visibility = View.VISIBLE
                val animation = TranslateAnimation(0f, 0f, 0f, -40f)
                animation.duration = 600
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                findViewById<ImageView>(R.id.iv_chosen_guide).startAnimation(animation)
            } else if (launchCount > 0 && !reloadTab && !openedFromLink) {
                loadAdOnce(this, StringDecoder.decryptLabel(""))
            }
            // Called after the chosen guide may have become visible, so on that launch the packet
            // banner stays hidden.
            updatePacketGuide()

            // The first tab flagged isShowDefault is selected; when none is flagged, the pager
            // stays on its current item.
            val defaultTab = list.firstOrNull { it.isShowDefault }
            if (defaultTab != null) {
                selectTabById(defaultTab.id)
            }

            // The first tab's title is logged as current when there is no default tab or the
            // default tab's index is 0.
            if (defaultTab == null || defaultTab.index == 0) {
                LogUtils2.setCurrentTab(list[0].title)
            }
            // The welcome page is tried in every case except a link launch; a link launch selects
            // tab 351 instead.
            if(!reloadTab && !openedFromLink) {
                showWelcomeDialog()
            } else if(openedFromLink) {
                selectTabById(351)
            } else {
                showWelcomeDialog()
            }
            MmkvStore.putInteger(StringDecoder.decryptLabel(""), launchCount + 1)
        } else {
            findViewById<View>(R.id.error_view).visibility = View.VISIBLE
            findViewById<View>(R.id.loading_view).visibility = View.GONE
        }
        reloadTab = false
    }

    /**
     * Returns without action when there is no adapter or no fragment's id argument matches;
     * otherwise it smooth-scrolls to the first match.
     */
    private fun selectTabById(tabId: Int) {
        val adapter = pagerAdapter ?: return
        for (i in 0 until adapter.count) {
            val fragment = adapter.getItem(i)
            if(fragment.arguments?.getInt(StringDecoder.decryptLabel("")) == tabId) {
                findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(i, true)
                return
            }
        }
    }

    // 返回指定位置页面的 tab id，没有时返回 -1
    private fun getTabIdAt(index: Int): Int {
        // A fragment whose arguments lack the key yields 0 rather than -1, because Bundle.getInt
        // defaults to 0.
        val adapter = pagerAdapter
        var id = -1
        if (adapter != null && adapter.count > index) {
            val arguments = adapter.getItem(index).arguments
            if (arguments != null) {
                id = arguments.getInt(StringDecoder.decryptLabel(""))
            }
        }
        return id
    }

    fun setHasSpecialTab(hasSpecialTab: Boolean) {
        this.hasSpecialTab = hasSpecialTab
    }

    fun getHasSpecialTab() = hasSpecialTab

    override fun onResume() {
        super.onResume()
        // Reloads red packet info on every resume for non-restricted channels when FlowState is
        // inactive and resumeReady is set.
        if (!DeviceUtils.isRestrictedChannel() && !FlowState.isActive() && resumeReady) {
            mainViewModel.loadRedPackInfo()// 刷新新数据
        }
    }

    /**
     * Holds the ask dialog for callers outside this class; nothing here creates or shows it.
     */
    fun getAskDialog(): AdAskDialog? {
        return askDialog
    }

    fun setAskDialog(dialog: AdAskDialog?) {
        this.askDialog = dialog
    }

    fun setPacketGuideDismissed(dismissed: Boolean) {
        this.packetGuideDismissed = dismissed
    }

    fun setResumeReady(ready: Boolean) {
        this.resumeReady = ready
    }

    fun isResumeReady() = resumeReady
    fun isPacketGuideDismissed() = packetGuideDismissed

    /**
     * Returns true only when it actually opened the web page. A stored count of 0 allows one
     * opening, and writing 1 makes every later call return false. The restricted channel, active
     * FlowState or VIP return false without writing anything.
     */
    private fun showWelcomeDialog(): Boolean {
        if(DeviceUtils.isRestrictedChannel()) {
            return false
        }
        val openCount = MmkvStore.getInt(StringDecoder.decryptLabel(""), 0)
        if (openCount != 0 || FlowState.isActive() || VipStatus.isVip()) {
            return false
        }
        WallpaperSaver.openWebPage(this, WallPaperConfig.resolveBaseUrl(), true)
        MmkvStore.putInteger(StringDecoder.decryptLabel(""), 1)
        return true
    }

}
