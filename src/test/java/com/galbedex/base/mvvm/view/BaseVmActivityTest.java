/*
 * Exercises BaseVmActivity through ListActivity, whose binding is built by hand as a RecyclerView
 * under the inflated toolbar layout. The first test checks that the view model is the type in the
 * second type argument, the toolbar title and back button, a request for page 2 when the list is
 * scrolled to its end, and that EventBus registration ends with the activity. The second checks
 * handlerError2: a success is left to the screen, a server error becomes a footer that retries on
 * a tap, and the no-more code becomes a footer that takes no tap.
 */
package com.galbedex.base.mvvm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.R;
import com.galbedex.base.views.widget.rv.BaseRVAdapter;
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder;
import com.galbedex.lib.net.error.SmError;
import com.galbedex.lib.net.error.SmErrorException;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.jaldalin.mvvm.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseVmActivityTest {

    /**
     * Records every page the base class is asked to load, so the tests can check which pages
     * load-more requested.
     */
    public static class PagesViewModel extends BaseViewModel {
        final List<Integer> pages = new ArrayList<>();

        @Override
        public void loadData(int page) {
            super.loadData(page);
            pages.add(page);
        }
    }

    /** Binding of a screen with the toolbar above a list, built here instead of by a mapper. */
    static class ListBinding extends ViewDataBinding {
        final RecyclerView rv;

        ListBinding(View root, RecyclerView rv) {
            // No binding component, the built root view, and zero local field ids, since this
            // binding observes no fields.
            super((Object) null, root, 0);
            this.rv = rv;
        }

        /**
         * With no variables or observable fields, each binding hook does nothing.
         */
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
        @Override protected void executeBindings() { }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
    }

    public static class ListActivity extends BaseVmActivity<ListBinding, PagesViewModel> {
        final List<String> events = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return 0; // the binding is built in createBinding
        }

        @Override
        protected ListBinding createBinding() {
            // The content view is set here because getLayoutId returns 0. The inflated toolbar
            // layout supplies the tv_topbar_title and toolbar_left_ib views used below.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater.from(this).inflate(R.layout.sm_toolbar_layout, root, true);
            RecyclerView rv = new RecyclerView(this);
            root.addView(rv);
            setContentView(root);
            return new ListBinding(root, rv);
        }

        @Override
        public void onSmViewCreated(@Nullable Bundle savedInstanceState) {
            // mISmToolbar is already set when this runs. The listener from getListAutoLoadMore is
            // what turns a scroll to the end of the list into a page request.
            mISmToolbar.setToolBarTitle("美图");
            mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rv.addOnScrollListener(getListAutoLoadMore());
        }

        /**
         * With EventBus's default thread mode the event arrives on the posting thread, so the list
         * can be checked right after post.
         */
        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }

    @Test
    public void screenGetsItsViewModelToolbarAndLoadMore() {
        // setup() takes the activity through create, start and resume, so onSmViewCreated has
        // already run.
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
        ListActivity activity = controller.get();

        // the view model comes from the second type argument, kept by the activity's store
        assertSame(ViewModelProviders.of(activity).get(PagesViewModel.class), activity.mViewModel);

        // toolbar title through SmToolbar
        TextView title = activity.findViewById(R.id.tv_topbar_title);
        assertEquals("美图", title.getText().toString());
        assertSame(activity.mISmToolbar, activity.getMISmToolbar());

        // scrolling to the end of the list asks the view model for the next page
        RecyclerView rv = activity.mBinding.rv;
        BaseRVAdapter<String> rows = new BaseRVAdapter<String>() {
            @Override
            public int getItemLayoutIds(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void onBindItemViewHolder(SparseArrayViewHolder holder, int dataPosition, int viewType) {
                holder.setText(android.R.id.text1, getData().get(dataPosition));
            }
        };
        List<String> page = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            page.add("row " + i);
        }
        rows.setData(page);
        rv.setAdapter(rows);
        // The list is measured and laid out at 1080×600 so it has child rows; without a layout,
        // scrollBy would have nothing to scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        // Scrolling far past the 40 rows reaches the end and gives exactly one request, for page
        // 2.
        rv.scrollBy(0, 100000);
        assertEquals(List.of(2), activity.mViewModel.pages);

        // an activity with @Subscribe methods hears EventBus while it lives
        EventBus.getDefault().post("changed");
        assertEquals(List.of("changed"), activity.events);

        // the toolbar's back button leaves the screen, which then leaves EventBus
        activity.findViewById(R.id.toolbar_left_ib).performClick();
        assertTrue(activity.isFinishing());
        // The controller drives pause, stop and destroy, after which the activity is no longer
        // registered with EventBus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void failedPageOffersRetryAndLastPageStopsLoadMore() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        BaseRVAdapter<String> rows = new BaseRVAdapter<String>() {
            @Override
            public void onBindItemViewHolder(SparseArrayViewHolder holder, int dataPosition, int viewType) {
            }
        };
        ResponseData<List<String>> response = new ResponseData<>();
        response.setCode(1);
        // Code 1 with data counts as a success, so handlerError2 returns false and the screen
        // handles the response itself.
        response.setData(new ArrayList<>());
        assertFalse("a success is left to the screen", activity.handlerError2(rows, response));

        // a server error: the footer tells it and a tap on it asks for the next page again
        response.setCode(SmError.ERROR_SERVER.errorCode);
        response.setError(new SmErrorException(SmError.ERROR_SERVER));
        assertTrue(activity.handlerError2(rows, response));
        // The footer holder is built and bound directly at position 0 because the adapter holds no
        // rows.
        SparseArrayViewHolder footer = rows.createViewHolder(activity.mBinding.rv, BaseRVAdapter.TYPE_FOOTER);
        rows.bindViewHolder(footer, 0);
        assertEquals(SmError.ERROR_SERVER.message, ((TextView) footer.getView(R.id.rv_state_text)).getText().toString());
        // A tap on the error footer asks this new activity's view model for page 2.
        footer.itemView.performClick();
        assertEquals(List.of(2), activity.mViewModel.pages);

        // "no more": the footer says so and takes no tap
        response.setCode(SmError.ERROR_NO_MORE.errorCode);
        assertTrue(activity.handlerError2(rows, response));
        // Binding the same holder again picks up the footer state set by the no-more code.
        rows.bindViewHolder(footer, 0);
        assertEquals(activity.getString(R.string.rv_footer_no_more),
                ((TextView) footer.getView(R.id.rv_state_text)).getText().toString());
        assertFalse(footer.itemView.isClickable());
    }
}
