/*
 * Displays an image loaded from a URL, sized by the caller's modifier and scaled by its content
 * scale.
 */
package nl.galralix.sdelements.component.image

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Preview
@Composable
fun SDImageViewPreview(){
    MaterialTheme {
    }
}

@Composable
fun SDImageView(modifier: Modifier, url: String, contentScale: ContentScale){
    // Coil's request builder needs an Android context, taken from the current composition.
    val context = LocalContext.current
    // A null content description marks the image as decorative, so accessibility services skip it.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(url)
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
