/* Stand-in for SwipeToLoadLayout's refresh listener (the library is not on Maven Central). */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
