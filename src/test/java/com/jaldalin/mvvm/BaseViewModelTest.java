/*
 * Checks the paging rules of BaseViewModel through a subclass that records every page requested,
 * and that coroutine work it starts is cancelled when its store is cleared.
 */
package com.jaldalin.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.DelayKt;

import org.junit.Test;

public class BaseViewModelTest {

    public static class PagesViewModel extends BaseViewModel {
        final List<Integer> pages = new ArrayList<>();

        @Override
        public void loadData(int page) {
            super.loadData(page);
            pages.add(page);
        }
    }

    @Test
    public void refreshStartsAtTheDefaultPageAndLoadMoreTakesTheNext() {
        PagesViewModel vm = new PagesViewModel();
        vm.refresh();
        vm.loadMore();
        vm.loadMore();
        vm.refresh();
        vm.loadMore();
        // refresh starts again at 1 and each loadMore asks for the page after the last one, so two
        // refresh rounds give 1, 2, 3 and then 1, 2.
        assertEquals(List.of(1, 2, 3, 1, 2), vm.pages);
    }

    @Test
    public void backgroundWorkEndsWithTheViewModel() {
        ViewModelStore store = new ViewModelStore();
        PagesViewModel vm = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory())
                .get(PagesViewModel.class);
        // From Java the suspend block takes the scope and a continuation; the minute-long delay
        // keeps the job running until clear() ends the ViewModel.
        Job job = vm.launchOnIO((scope, continuation) -> DelayKt.delay(60_000, continuation));
        store.clear();
        assertTrue(job.isCancelled());
    }
}
