/*
 * Runs the answer book page: a prompt with an open button, and a container for the answer
 * fragment. showPage(1) fills the container with an answer drawn at random from
 * answer_book_answers and hides the prompt. showPage(0) removes any answer fragment and shows the
 * prompt again. onCreate starts on page 0.
 */
package com.galbedex.module.test.view.book

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.base.mvvm.view.SmToolbar
import com.galbedex.module.test.R
import kotlin.random.Random

/**
 * The book of answers: page 0 asks the user to think of a question and open the book, page 1
 * ([AnswerBookFragment]) shows one of the book's answers, drawn at random.
 */
class AnswerBookActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_book)
        SmToolbar(window.decorView).apply {
            setToolBarTitle(getString(R.string.answer_book_title))
            setToolBarBack { finish() }
        }
        findViewById<View>(R.id.answer_book_open_btn)!!.setOnClickListener { showPage(1) }
        showPage(0)
    }

    fun showPage(page: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Any page number other than 0 draws a new answer, so pressing open again replaces the
        // shown answer.
        val answerPage = supportFragmentManager.findFragmentById(R.id.answer_book_container)
        if (page == 0) {
            answerPage?.let { transaction.remove(it) }
        } else {
            val answers = resources.getStringArray(R.array.answer_book_answers)
            // nextInt(size) picks an index from 0 to size - 1; with 5 answers, one of indices 0 to
            // 4.
            transaction.replace(
                R.id.answer_book_container,
                AnswerBookFragment.newInstance(answers[Random.nextInt(answers.size)])
            )
        }
        // commitNow applies the change before the prompt's visibility is set, so the fragment and
        // the prompt change together.
        transaction.commitNow()
        findViewById<View>(R.id.answer_book_ask)!!.visibility = if (page == 0) View.VISIBLE else View.GONE
    }
}
