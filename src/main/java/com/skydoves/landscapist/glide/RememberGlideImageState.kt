package com.skydoves.landscapist.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Remembers a [GlideImageState] holder, created again when [key] changes.
 */
@Composable
fun rememberGlideImageState(
  state: GlideImageState = GlideImageState.None,
  key: Any? = null
): MutableState<GlideImageState> = remember(key) { mutableStateOf(state) }
