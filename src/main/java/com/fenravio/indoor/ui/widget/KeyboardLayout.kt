/*
 * Implements a twelve-key on-screen keypad as a FrameLayout. Construction inflates the keypad
 * layout into itself, binds eleven text keys and one image key, and wires every key's click to one
 * optional listener. Text keys report false with their displayed text, and the image key reports
 * true with an empty string. setThemes restyles the keys afterwards.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.fenravio.indoor.R

class KeyboardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var tv_key1: TextView
    lateinit var tv_key2: TextView
    lateinit var tv_key3: TextView
    lateinit var tv_key4: TextView
    lateinit var tv_key5: TextView
    lateinit var tv_key6: TextView
    lateinit var tv_key7: TextView
    lateinit var tv_key8: TextView
    lateinit var tv_key9: TextView
    lateinit var tv_key10: TextView
    lateinit var tv_key11: TextView
    lateinit var tv_key12: ImageView
    /**
     * Holds the eleven text keys in layout order, without tv_key12. It is declared above the init
     * block because property initializers and init blocks run top to bottom, and initView fills
     * it.
     */
    val mArray: MutableList<TextView> = ArrayList()
    fun getOnLetterTouchedChangeListener(): OnLetterTouchedChangeListener? {
        return onLetterTouchedChangeListener
    }

    fun setOnLetterTouchedChangeListener(onLetterTouchedChangeListener: OnLetterTouchedChangeListener?) {
        this.onLetterTouchedChangeListener = onLetterTouchedChangeListener
    }

    /**
     * The click lambdas read this field when a key is pressed, so a listener set after
     * construction still receives later presses. While it is null, presses are dropped.
     */
    private var onLetterTouchedChangeListener: OnLetterTouchedChangeListener? = null
    /**
     * Works the same as setOnLetterTouchedChangeListener, so whichever setter is called last wins.
     */
    fun setonLetterTouchedChangeListener(onLetterTouchedChangeListener: OnLetterTouchedChangeListener?) {
        this.onLetterTouchedChangeListener = onLetterTouchedChangeListener
    }

    init {
        inflate(context, R.layout.keyboard_layout, this)
        initView()
    }

    /**
     * Calling this again would append the same keys to mArray a second time.
     */
    fun initView() {
        tv_key1 = findViewById(R.id.tv_key1)
        tv_key2 = findViewById(R.id.tv_key2)
        tv_key3 = findViewById(R.id.tv_key3)
        tv_key4 = findViewById(R.id.tv_key4)
        tv_key5 = findViewById(R.id.tv_key5)
        tv_key6 = findViewById(R.id.tv_key6)
        tv_key7 = findViewById(R.id.tv_key7)
        tv_key8 = findViewById(R.id.tv_key8)
        tv_key9 = findViewById(R.id.tv_key9)
        tv_key10 = findViewById(R.id.tv_key10)
        tv_key11 = findViewById(R.id.tv_key11)
        tv_key12 = findViewById(R.id.tv_key12)
        mArray.add(tv_key1)
        mArray.add(tv_key2)
        mArray.add(tv_key3)
        mArray.add(tv_key4)
        mArray.add(tv_key5)
        mArray.add(tv_key6)
        mArray.add(tv_key7)
        mArray.add(tv_key8)
        mArray.add(tv_key9)
        mArray.add(tv_key10)
        mArray.add(tv_key11)
        for (textView in mArray) {
            // The text is read at click time, so a key showing 7 sends (false, "7").
            textView.setOnClickListener { onLetterTouchedChangeListener?.onTouchedLetterChange(false, textView.text.toString()) }
        }
        tv_key12.setOnClickListener { onLetterTouchedChangeListener?.onTouchedLetterChange(true, "") }
    }

    fun setThemes(color: String?, resour: Int?) {
        color?.let {
            for (textView in mArray) {
                // Color.parseColor throws IllegalArgumentException for an unparseable string. A
                // null color leaves the text colors unchanged.
                textView.setTextColor(Color.parseColor(it))
            }
        }
        resour?.let { tv_key12.setImageResource(it) }
    }

    interface OnLetterTouchedChangeListener {
        fun onTouchedLetterChange(txid: Boolean, letterTouched: String?)
    }
}
