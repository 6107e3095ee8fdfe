// Stand-in for Landscapist Glide (com.skydoves.landscapist, not served by the registry): hands the load on to coil's
// SubcomposeAsyncImage; once loaded, the success slot gets the image as an ImageBitmap (else coil draws it).
package com.skydoves.landscapist.glide

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

@Composable
fun GlideImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    success: (@Composable BoxScope.(imageState: GlideImageState.Success) -> Unit)? = null,
) {
    SubcomposeAsyncImage(
        model = imageModel(),
        contentDescription = null,
        modifier = modifier,
        success = { state ->
            if (success == null) {
                SubcomposeAsyncImageContent()
            } else {
                val drawable = state.result.drawable
                val bitmap = remember(drawable) { drawable.toBitmap().asImageBitmap() }
                success(GlideImageState.Success(bitmap))
            }
        }
    )
}
