/*
 * Shows one answer text with a retry button that asks the hosting AnswerBookActivity to show page
 * 0. newInstance stores the text in the arguments, and it is read back when the view is created.
 */
package com.galbedex.module.test.view.book

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.module.test.R
import com.galbedex.module.test.databinding.AnswerBookBinding
import com.jaldalin.mvvm.BaseViewModel

class AnswerBookFragment: BaseVmFragment<AnswerBookBinding, BaseViewModel>() {

    override fun getLayoutId() = R.layout.fragment_answer_book_3

    /** Kept in the arguments, so a fragment the system makes again still shows it. */
    private val content: String get() = arguments?.getString("content") ?: ""

    companion object {
        fun newInstance(content: String?): AnswerBookFragment {
            val fragment = AnswerBookFragment()
            var text = "书本被人翻太多，出现点问题。"
            // TextUtils.isEmpty is true for both null and "", so either case keeps the default
            // text; when it is false, content is non-null and the !! holds.
            if(!TextUtils.isEmpty(content)){
                text = content!!
            }
            fragment.arguments = Bundle().apply { putString("content", text) }
            return fragment

        }
    }

    override fun onSmViewCreated(view: View) {
        mBinding.contentTv.text = content
        // The host must be an AnswerBookActivity; under any other activity this cast throws.
        mBinding.retryBtn.setOnClickListener {
            (activity as AnswerBookActivity).showPage(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
