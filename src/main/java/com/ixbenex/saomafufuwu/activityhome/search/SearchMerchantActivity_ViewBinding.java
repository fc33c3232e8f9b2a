/*
 * Binds SearchMerchantActivity's views and click handlers for ButterKnife from the inflated
 * layout. The constructor fills each @BindView field from source and sends clicks on the delete
 * button and the cancel text to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.ixbenex.saomafufuwu.activityhome.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbenex.saomafufuwu.R;

public class SearchMerchantActivity_ViewBinding<T extends SearchMerchantActivity> implements Unbinder {
  protected T target;

  private View llSearchDeleteView;

  private View tvSearchCancelView;

  @UiThread
  public SearchMerchantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws here if the layout has no view with this id or it is not an EditText, so
    // the layout and the fields must stay in step.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search_delete, "field 'llSearchDelete' and method 'onViewClicked'");
    target.llSearchDelete = Utils.castView(view, R.id.ll_search_delete, "field 'llSearchDelete'", LinearLayout.class);
    llSearchDeleteView = view;
    // The debouncing listener drops further clicks until the current one is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchListview = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", ListView.class);
    target.flowRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_refreshLayout, "field 'flowRefreshLayout'", SmartRefreshLayout.class);
    target.llMerchNodata = Utils.findRequiredViewAsType(source, R.id.ll_merch_nodata, "field 'llMerchNodata'", LinearLayout.class);
    // The cancel text has no field in the activity; the view is kept here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearchContent = null;
    target.llSearchDelete = null;
    target.searchListview = null;
    target.flowRefreshLayout = null;
    target.llMerchNodata = null;

    // Detaching the listeners leaves the views holding no reference to the activity through this
    // binding.
    llSearchDeleteView.setOnClickListener(null);
    llSearchDeleteView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;

    this.target = null;
  }
}
