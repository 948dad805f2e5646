// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves:
// the refresh-state type that the copied refresh listeners name.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
