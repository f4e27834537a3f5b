/*
 * Kotlin extensions for common view chores: listening for finished text edits, building alert
 * dialogs, toggling visibility, opening an email chooser, and styling or making clickable parts of
 * a TextView. Each function works on its receiver alone and keeps no shared state.
 */
package ui.text

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import io.welleria.android.timetable.R
import app.util2.getThemeColor
import logging.Logger
import java.lang.ref.WeakReference
import util.StyledTypefaceSpan

fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
  addTextChangedListener(object : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Receives the whole current text as a String after each change; the before and during
    // callbacks do nothing.
    override fun afterTextChanged(s: Editable) {
      afterTextChanged.invoke(s.toString())
    }
  })
}

fun Fragment.buildDialog(
  titleRes: Int = 0,
  descriptionRes: Int = 0,
  description: String? = null,
  positiveButtonTitleRes: Int = 0,
  negativeButtonTitleRes: Int = 0,
  styleRes: Int = 0,
  positiveButtonClickListener: DialogInterface.OnClickListener? = null,
  negativeButtonClickListener: DialogInterface.OnClickListener? = null,
  customView: View? = null,
  layoutId: Int = 0,
  cancelable: Boolean = true,
): AlertDialog? {
  // With no attached context the builder is null and the function returns null; styleRes 0 selects
  // the default dialog theme.
  val dialogBuilder = context?.let { AlertDialog.Builder(it, styleRes).setCancelable(cancelable) }
  dialogBuilder?.run {
    if (titleRes != 0) setTitle(titleRes)
    if (description != null) setMessage(description)
    // Set after description, so descriptionRes wins when both are given.
    if (descriptionRes != 0) setMessage(descriptionRes)
    // A button appears only when both its title and its listener are given.
    if (positiveButtonTitleRes != 0 && positiveButtonClickListener != null) setPositiveButton(positiveButtonTitleRes, positiveButtonClickListener)
    if (negativeButtonTitleRes != 0 && negativeButtonClickListener != null) setNegativeButton(negativeButtonTitleRes, negativeButtonClickListener)
    if (customView != null) setView(customView)
  }
  return dialogBuilder?.create()
}

var View.visible: Boolean
  get() = visibility == View.VISIBLE
  set(value) {
    // false hides with GONE, so the view also gives up its layout space; the getter is true only
    // for VISIBLE.
    visibility = if (value) View.VISIBLE else View.GONE
  }

fun Fragment.sendEmail(
  whom: String,
  title: String,
  content: String,
  attachedFiles: ArrayList<Uri>? = null,
  @StringRes chooser: Int = R.string.email_sending_chooser
) {
  val intent = Intent()
  intent.apply {
    putExtra(Intent.EXTRA_EMAIL, arrayOf(whom))
    putExtra(Intent.EXTRA_SUBJECT, title)
    putExtra(Intent.EXTRA_TEXT, content)
  }

  // Without attachments ACTION_SENDTO with mailto: narrows handlers to email apps; with
  // attachments ACTION_SEND_MULTIPLE carries the streams while the selector keeps that email-only
  // filter.
  if (attachedFiles.isNullOrEmpty()) {
    intent.apply {
      action = Intent.ACTION_SENDTO
      data = Uri.parse("mailto:")
    }
  } else {
    val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
      data = Uri.parse("mailto:")
    }

    intent.apply {
      selector = selectorIntent
      action = Intent.ACTION_SEND_MULTIPLE
      putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachedFiles)
    }
  }
  try {
    startActivity(Intent.createChooser(intent, getString(chooser)))
  } catch (e: ActivityNotFoundException) {
    // With no matching app the user sees a short toast and the failure is logged instead of
    // crashing.
    Toast.makeText(requireContext(), R.string.activity_not_found, Toast.LENGTH_SHORT).show()
    Logger.tag("AppSystem").e(e, "Email client not found")
  }
}

fun View.gone() {
  if (visibility != View.GONE) {
    visibility = View.GONE
  }
}

fun TextView.setClickableSpan(
  @StringRes textResId: Int = 0,
  text: String? = null,
  start: Int,
  end: Int,
  @ColorRes pressedColorResId: Int = 0,
  @ColorRes colorId: Int = 0,
  action: () -> Unit
) {
  val context = this.context
  // An explicit text wins over textResId; start and end index into that resolved string.
  val textValue = text ?: context.getString(textResId)
  val spannableString = SpannableString(textValue)
  val ref = WeakReference<TextView>(this)
  spannableString.setSpan(object : ClickableSpan() {
    override fun onClick(view: View) {
      action()
    }

    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      context?.let {
        // isPressed here is the TextView's state, so the span takes the pressed colour, by default
        // the theme's colorPrimary, while the view is held, and otherwise the given colour or
        // black.
        if (isPressed) {
          if (pressedColorResId == 0) {
            ds.color = getThemeColor(it, R.attr.colorPrimary)
          } else {
            ds.color = ContextCompat.getColor(it, pressedColorResId)
          }
        } else {
          if (colorId == 0) {
            ds.color = ContextCompat.getColor(it, android.R.color.black)
          } else {
            ds.color = ContextCompat.getColor(it, colorId)
          }
        }
        ref.get()?.invalidate()
      }
    }
  }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  // A transparent highlight hides the tap highlight, and LinkMovementMethod is what routes touches
  // to the ClickableSpan.
  ref.get()?.highlightColor = Color.TRANSPARENT
  ref.get()?.text = spannableString
  ref.get()?.movementMethod = LinkMovementMethod.getInstance()
}

fun NestedScrollView.setTouchAction(action: () -> Unit) {
  setOnTouchListener { view, event ->
    if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
      action.invoke()
    }
    // Returning false lets the view's own touch handling run, so it still scrolls.
    false
  }
}

/**
 * -1 skips each style. For example "Price 100" with 6 to 9 and textSize 18 styles "100" at 18dp,
 * since AbsoluteSizeSpan gets dip set to true.
 */
fun TextView.setStyledText(text: String, start: Int, end: Int, textSize: Int = -1, fontRes: Int = -1, @ColorRes theme: Int = -1) {
  val spannableString = SpannableStringBuilder(text)
  if (theme != -1) {
    spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, theme)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
  }
  if (fontRes != -1) {
    // If the font cannot be loaded, only the font span is skipped.
    val typeface = ResourcesCompat.getFont(context, fontRes)
    if (typeface != null) {
      spannableString.setSpan(
        StyledTypefaceSpan("", typeface),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
      )
    }
  }
  if (textSize != -1) {
    spannableString.setSpan(
      AbsoluteSizeSpan(textSize, true),
      start,
      end,
      Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
  }
  setText(spannableString)
}

fun View.visible() {
    // Function form of the visible property's true case, assigning only when the state differs.
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}
