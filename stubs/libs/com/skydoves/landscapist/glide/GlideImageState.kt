// Stand-in for Landscapist Glide (com.skydoves.landscapist, not served by the registry): the load state of a GlideImage.
package com.skydoves.landscapist.glide

import androidx.compose.ui.graphics.ImageBitmap

sealed class GlideImageState {
    object None : GlideImageState()

    object Loading : GlideImageState()

    data class Success(val imageBitmap: ImageBitmap?) : GlideImageState()

    data class Failure(val reason: Throwable?) : GlideImageState()
}
