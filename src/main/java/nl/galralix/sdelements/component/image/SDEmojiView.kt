package nl.galralix.sdelements.component.image

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Preview
@Composable
fun SDEmojiViewPreview(){
    MaterialTheme {
        SDEmojiView(emoji = "💼", size = 80)
    }
}

@Preview
@Composable
fun SDEmojiViewPreviewSmall(){
    MaterialTheme {
        SDEmojiView(emoji = "💼", size = 20)
    }
}

@Composable
fun SDEmojiView(modifier: Modifier = Modifier, emoji: String, size: Int) {
    // The factory runs once per view, so colour is read only here; update refreshes the emoji
    // and the text size so later changes to size resize both the box and the text.
    AndroidView(
        factory = { context ->
            // Text size is scaled down so the emoji fits inside the given size
            val fontSize = ((size.toFloat() / 1.5)).toFloat()
            val intColor: Int = Color.Black.toArgb()
            AppCompatTextView(context).apply {
                // setTextSize(float) takes sp while the box uses dp; size 80 gives about 53.3sp
                // text in an 80dp box.
                setTextSize(fontSize)
                setTextColor(intColor)
                setText(emoji)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        },
        modifier = modifier.size(size.dp),
        update = {
            it.setTextSize((size.toFloat() / 1.5).toFloat())
            it.text = emoji
        }
    )
}
