/*
 * A custom FrameLayout that inflates view_cash_item, shows a number taken from an XML attribute,
 * and switches the background between selected and unselected drawables. The constructor inflates
 * the layout without a parent and then adds it as this view's only child. The text is set once, at
 * construction. setSelectState looks up the inner root by id on every call.
 */
package com.seltalia.coin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gd.coin.R

class CashItemView  : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_cash_item, null)
        // attrs is forced non-null, so building this view in code with null attributes throws. It
        // is meant to be inflated from XML.
        bindAttributes(context, rootView, attrs!!)
        addView(rootView)
    }

    private var rootView: View

    private fun bindAttributes(context: Context, view: View, attrs: AttributeSet) {
        // Obtain styled attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.s_ui_cash_itemcash_item)

        // Extract attribute values
        val numberValue =
            typedArray.getString(R.styleable.s_ui_cash_itemcash_item_s_ui_cash_number)

        // Apply attribute values to the view
        val viewCashTv = view.findViewById<TextView>(R.id.view_cash_item_number_tv)
        // If the attribute is absent, getString returns null and the TextView shows empty text.
        viewCashTv.text = numberValue
        // Recycle the typed array to release resources
        typedArray.recycle()
    }

    /**
     * Lookup goes through this FrameLayout to the inflated child, whose id view_cash_item_root
     * must exist in the layout.
     */
    fun setSelectState(isSelect: Boolean) {
        if (isSelect) {
           findViewById<RelativeLayout>(R.id.view_cash_item_root).setBackgroundResource(R.drawable.s_cui_cash_item_root_bg_select)
        } else {
            findViewById<RelativeLayout>(R.id.view_cash_item_root).setBackgroundResource(R.drawable.s_cui_cash_item_root_bg_unselect)
        }

    }
}
