/*
 * Asks the view model for more items when a scroll that is not upward shows one of the last two
 * adapter items, and sets pager.loaded so that later scroll events skip the request.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DjPageScrollListener(val pager: LoadingFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (dy >= 0 && lastVisibleItemPosition >= 0) {
            // With 20 items, only positions 18 and 19 pass this check.
            if (!pager.loaded && lastVisibleItemPosition > pager.adapter.itemCount - 3) {
                pager.loaded = true
                pager.progressBar.visibility = View.VISIBLE
                pager.viewModel.loadMore()
            }
        }
    }
}
