/*
 * Holds one text-with-video block deserialized by Gson and exposes it through the presentable
 * interface. Absent fields turn into defaults, so callers mostly get non-null values. Title and
 * description stay nullable, while video and placeholder fall back to empty instances.
 */
package app.nl.galralix.features.inspiration.models.textwithvideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoImagePresentable
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoLabelPresentable
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoPresentable
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoVideoPresentable

class TextWithVideo(
		@SerializedName("index")
		private val _index: Int?,
		@SerializedName("video")
		private val _video: TextVideoVideo?,
		@SerializedName("title")
		private val _title: TextWithVideoLabel?,
		@SerializedName("description")
		private val _description: TextWithVideoLabel?,
		@SerializedName("placeholder")
		private val _placeholder: TextWithVideoImage?,
		@SerializedName("alignment")
		private val _alignment: String?
) : TextWithVideoPresentable, Serializable {

	/**
	 * A missing index reads as 0.
	 */
	val index: Int
		get() = _index ?: 0

	/**
	 * Each read with no video builds a new TextVideoVideo whose src is empty.
	 */
	override val videoPresentable: TextWithVideoVideoPresentable
		get() = _video ?: TextVideoVideo()

	override val title: TextWithVideoLabelPresentable?
		get() = _title

	override val description: TextWithVideoLabelPresentable?
		get() = _description

	/**
	 * With no placeholder, a new TextWithVideoImage with an empty src is returned on each read.
	 */
	override val placeholder: TextWithVideoImagePresentable
		get() = _placeholder ?: TextWithVideoImage()

	/**
	 * Matching is exact and case-sensitive, so null, "Left" or any unknown value such as "center"
	 * maps to LEFT.
	 */
	override val alignment: TextWithVideoPresentable.Alignment
		get() = when (_alignment) {
			"bottom" -> TextWithVideoPresentable.Alignment.BOTTOM
			"top" -> TextWithVideoPresentable.Alignment.TOP
			"left" -> TextWithVideoPresentable.Alignment.LEFT
			"right" -> TextWithVideoPresentable.Alignment.RIGHT
			"in-between" -> TextWithVideoPresentable.Alignment.INBETWEEN
			else -> TextWithVideoPresentable.Alignment.LEFT
		}
}
