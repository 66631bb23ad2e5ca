/*
 * Abstract binding for a layout that pairs a swipe-to-refresh container with a list and keeps both
 * as final fields. It declares no variables and no inflate, so the concrete binding is obtained by
 * other means, such as DataBindingUtil.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public RefreshRecyclerBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final SwipeRefreshLayout refreshLayout,
      final RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
