/*
 * Registers the test module through AutoService as a BaseClient. It names TestModelImpl as its
 * model class and maps ROUTE_ANSWER_BOOK to AnswerBookActivity in the page router. getInstance()
 * fetches the registered instance from ModuleClientManager.
 */
package com.galbedex.module.test

import com.galbedex.base.model.module.BaseClient
import com.galbedex.base.model.module.ModuleClientManager
import com.galbedex.module.test.model.TestModelClient
import com.galbedex.module.test.model.TestModelImpl
import com.galbedex.module.test.view.book.AnswerBookActivity
import com.google.auto.service.AutoService

/**
 * The test module: the birthday test's data and the book of answers.
 */
@AutoService(value = [BaseClient::class])
class TestModule : BaseClient<TestModelClient>() {

    companion object {
        const val ROUTE_ANSWER_BOOK = "smweather://sm.galbedex.com/test/answer/book"

        @JvmStatic
        fun getInstance(): TestModule = ModuleClientManager.of(TestModule::class.java)
    }

    override fun getModelIMPLClass(): Class<out TestModelClient> = TestModelImpl::class.java

    override fun injectPageRouter(pageRouters: MutableMap<String, Class<*>>) {
        pageRouters[ROUTE_ANSWER_BOOK] = AnswerBookActivity::class.java
    }
}
