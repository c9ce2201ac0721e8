/*
 * Keeps a nullable MVP view reference and a CompositeDisposable of RxJava subscriptions.
 * Subscriptions added while attached are cleared by detachView(), which also drops the view.
 */
package com.fenravio.outdoor.config.base

import androidx.appcompat.app.AppCompatActivity
import com.fenravio.indoor.config.base.BaseView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<V : BaseView> : AppCompatActivity() {
    private var view: V? = null
    /**
     * clear() disposes the added items but keeps the container usable for later additions.
     */
    private val compositeDisposable = CompositeDisposable()
    fun getView(): V? {
        return this.view
    }

    protected fun setView(view: V?) {
        this.view = view
    }

    fun attachView(mvpView: V?) {
        this.view = mvpView
    }

    fun detachView() {
        if (compositeDisposable.isDisposed() == false) {
            compositeDisposable.clear()
        }
        this.view = null
    }

    protected fun addDisposable(d: Disposable?) {
        // A null argument throws NullPointerException here.
        compositeDisposable.add(d!!)
    }

    fun isViewAttached(): Boolean {
        return view != null
    }


}
