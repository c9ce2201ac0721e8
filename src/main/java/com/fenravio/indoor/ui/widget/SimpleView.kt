/*
 * A FrameLayout that inflates simple_view, finds its RecyclerView and shows the letters A to Z as
 * a list where one can be selected. The letters are added 600 ms after construction: a coroutine
 * posts the fill to the handler and then sends message 1 so the adapter redraws. A tap clears
 * every item's isview flag, marks the tapped row, passes its name to the listener and redraws.
 * convert styles marked rows with ic_remind and green text, and other rows with the light main
 * color and white text.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.AZItem
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SimpleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     *  字母适配器
     */
    lateinit var baserecycleradapter: BaseRecyclerAdapter<AZItem>
    /**
     * 字母改变监听器
     */
    private var onLetterTouchedChangeListener: OnLetterTouchedChangeListener? = null

    /**
     * 字母列表
     */
    private val alphabet = arrayOf("A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R"
            ,"S","T","U","V","W","X","Y","Z")

    /**
     * Starts empty and is shared with the adapter, which reads it directly; isview on each item
     * marks the selected letter.
     */
    val letterItems: MutableList<AZItem> = ArrayList()
    /**
     * Built during construction, so it runs on the constructing thread's looper; what 1 redraws
     * the adapter and other codes are ignored.
     */
    private val handler=object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    baserecycleradapter.notifyDataSetChanged()
                }
                else -> {
                }
            }
        }

    }
    lateinit var recyclerView: RecyclerView
    /**
     * recyclerView must be found before initView, which assigns its adapter.
     */
    init {
        View.inflate(context,R.layout.simple_view,this)
        recyclerView= findViewById(R.id.recyclerView)
        initView()
    }

    /**
     * Only resets the flags; callers must notify the adapter to redraw.
     */
    fun clearSelection(){
        for (i in letterItems){
            i.isview=false
        }
    }

    fun initView(){
        baserecycleradapter= object : BaseRecyclerAdapter<AZItem>(context,letterItems,R.layout.simpleview_imet){
            override fun convert(holder: BaseRecyclerHolder?, data: AZItem?, position: Int, isScrolling: Boolean,selectedPosition: Int) {
                val tv_name=holder?.getView<TextView>(R.id.tv_name)
                if (data?.isview==true){
                    tv_name?.setBackgroundResource(R.drawable.ic_remind)
                    tv_name?.setTextColor(Color.parseColor("#54F8C7"))
                }else{
                    tv_name?.setBackgroundResource(R.color.colorMainLight)
                    tv_name?.setTextColor(Color.parseColor("#ffffff"))
                }
                tv_name?.text=data?.name
            }
        }
        baserecycleradapter.setOnItemClickListener(object :BaseRecyclerAdapter.OnItemClickListener<AZItem>{
            override fun onItemClick(viewHolder: BaseRecyclerHolder?, data: AZItem?, position: Int) {
                clearSelection()
                // position indexes letterItems directly, so tapping row 2 marks "C".
                letterItems[position].isview=true
                onLetterTouchedChangeListener?.onTouchedLetterChange(data!!.name)
                baserecycleradapter.notifyDataSetChanged()
            }
        })
        recyclerView.adapter=baserecycleradapter


        // 延迟填充字母列表，再通知主线程刷新
        GlobalScope.launch {
            // Waits 600 ms off the main thread before the letters exist.
            delay(600)
            // The fill runnable and message 1 enter the same queue in that order, so all 26 items,
            // e.g. AZItem(0,"A",false), exist before notifyDataSetChanged.
            handler.post {
                alphabet.forEachIndexed { index,data ->
                    letterItems.add(AZItem(index,data,false))
                }
            }
            handler.sendEmptyMessage(1)
        }
    }

    /**
     * 获取字母改变监听器
     */
    fun getOnLetterTouchedChangeListener(): OnLetterTouchedChangeListener? {
        return onLetterTouchedChangeListener
    }

    /**
     * 设置字母改变监听器
     */
    fun setOnLetterTouchedChangeListener(listener: OnLetterTouchedChangeListener?) {
        onLetterTouchedChangeListener = listener
    }


    /**
     * 设置字母改变监听器
     */
    fun setOnLetterTouchedChangeListener1(listener: OnLetterTouchedChangeListener?) {
        // Writes the same field as setOnLetterTouchedChangeListener, so whichever runs last wins.
        onLetterTouchedChangeListener = listener
    }
    /**
     * Gets the tapped letter's name, e.g. "C", after the flag changes but before the redraw.
     */
    interface OnLetterTouchedChangeListener {
        fun onTouchedLetterChange(letterTouched: String)
    }
}
