/*
 * Applies the same attach, track and detach pattern as BasePresenter, but inside a DialogFragment.
 * The view is stored by attachView() or setView(), and RxJava subscriptions are gathered through
 * addDisposable(). detachView() clears them and nulls the view, after which isViewAttached()
 * returns false.
 */
package com.fenravio.outdoor.config.base

import androidx.fragment.app.DialogFragment
import com.fenravio.indoor.config.base.BaseView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DialogFragmentBasePresenter<V : BaseView> : DialogFragment() {
    private var view: V? = null
    private val compositeDisposable = CompositeDisposable()

    // Named apart from Fragment.getView(), which returns the fragment's root view
    fun getMvpView(): V? {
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
        // Nulled after clearing, so callbacks that check isViewAttached() stop reaching the view.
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
