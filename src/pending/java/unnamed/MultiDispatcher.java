package unnamed;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.core.util.Predicate;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A single class serves many callback interfaces, and type picks the branch each method takes.
 */
public final class MultiDispatcher implements DoubleFunction, Predicate, g_2.a, com.applovin.exoplayer2.l.h, com.applovin.exoplayer2.e.l, FacebookSdk.GraphRequestCreator, MessageStore.MessageStoreListener, Bundleable.Creator, Consumer, ExtractorsFactory, TrackSelector.InvalidationListener, HlsExtractorFactory, ViewAnimatorUpdater.ViewUpdater, ComponentVersion.Extractor, JsonParser.ObjectParser, ValueTransform
{
	public final int type;

	public MultiDispatcher(int type)
	{
		this.type = type;
	}

	@Override public final h_2[] createExtractors_2() { return type == 4 ? com.applovin.exoplayer2.e.f.d.e() : com.applovin.exoplayer2.e.i.ac.e(); }

	@Override public final h_2[] a(Uri uri, Map<String, List<String>> map) { return type == 4 ? ExtractorsProvider.createExtractors(this, uri, map) : ExtractorsProvider.createExtractors(this, uri, map); }

	@Override public final void accept(Object t)
	{
		// Type 3 expects the applovin listener and every other type expects the exoplayer
		// dispatcher. A mismatched argument throws ClassCastException.
		if (type == 3) ((com.applovin.exoplayer2.d.g.a) t).b(); else ((DrmSessionEventListener.EventDispatcher) t).drmKeysRestored();
	}

	@Override public final Extractor[] createExtractors()
	{
		// Type 13 gives AMR, type 14 gives fragmented MP4, and any other type falls back to TS.
		switch (type)
		{
			case 13: return AmrExtractor.a();
			case 14: return FragmentedMp4Extractor.a();
		}

		return TsExtractor.a();
	}

	@Override public final Extractor[] createExtractors(Uri uri, Map<String, List<String>> map)
	{
		switch (type)
		{
			case 13: return ExtractorUtils.createExtractors(this, uri, map);
			case 14: return ExtractorUtils.createExtractors(this, uri, map);
		}

		return ExtractorUtils.createExtractors(this, uri, map);
	}

	@Override public final void onTrackSelectionsInvalidated() { DownloadHelper.d(); }

	@Override public final g_2 fromBundle_2(Bundle bundle)
	{
		switch (type)
		{
			case 2: return com.applovin.exoplayer2.aj.c(bundle);
			case 6: return com.applovin.exoplayer2.h.a.a.a_2.b(bundle);
		}

		return com.applovin.exoplayer2.o.b(bundle);
	}

	@Override public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List muxedCaptions, TimestampAdjuster timestampAdjuster, Map responseHeaders, ExtractorInput previousExtractorInput, PlayerId playerId) { return MediaParserHlsMediaChunkExtractor.a(uri, format, muxedCaptions, timestampAdjuster, responseHeaders, previousExtractorInput, playerId); }

	/**
	 * Type 10 reads a MediaItem and every other type reads a Rating.
	 */
	@Override public final Bundleable fromBundle(Bundle bundle) { return type == 10 ? MediaItem.a(bundle) : Rating.a(bundle); }

	@Override public final boolean test(Object object)
	{
		ComponentName componentName = (ComponentName) object;
		// This predicate rejects every component.
		return false;
	}

	/**
	 * The reader must be positioned at an object start. Unknown keys are skipped, and name,
	 * importance and frames are all required.
	 */
	@Override public final Object parse(JsonReader reader) throws IOException
	{
		reader.beginObject(); String name = null; Integer importance = null; ListDelegate frames = null;

		while (reader.hasNext())
		{
			switch (reader.nextName())
			{
				case "importance": importance = reader.nextInt(); break;
				case "name":
					name = reader.nextString();
					if (name == null) throw new NullPointerException("Null name");
					break;
				case "frames":
					// Each element of the frames array is read as one frame, and a parse error
					// there aborts the whole entry.
					ArrayList list = new ArrayList<>(); reader.beginArray(); while (reader.hasNext()) list.add(JsonParser.parseFrame(reader));
					reader.endArray(); frames  = new ListDelegate<>(list); break;
				default: reader.skipValue(); break;
			}
		}

		reader.endObject(); String invalidFields = "";
		// Every missing field is listed, so a missing name and frames gives "Missing required
		// properties: name frames".
		if (name == null) invalidFields = " name";
		if (importance == null) invalidFields += " importance";
		if (frames == null) invalidFields += " frames";

		if (!invalidFields.isEmpty()) throw new IllegalStateException("Missing required properties:".concat(invalidFields));
		else return new Entry(name, importance, frames);
	}

	@Override public final Object apply(Object t)
	{
		switch (type)
		{
			// Case order in this switch is irrelevant. Only type 9 throws, and all other types
			// encode.
			default:
				AutoValue_Delegate delegate = (AutoValue_Delegate) t;
				final PayloadEncoder payloadEncoder = ProtoEncoders.encoder;
				final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

				// An encoding IOException is ignored, so the result may be partial or empty.
				try { payloadEncoder.encode(bytes, delegate); } catch (IOException ignored) {}

				return bytes.toByteArray();
			case 9:
				// The argument must be a Throwable and becomes the cause.
				throw new SynchronizationException("Timed out while trying to open db.", (Throwable) t);
		}
	}

	/**
	 * This is the identity function, so 0.5 returns 0.5.
	 */
	@Override public final double f(double d) { return d; }

	@Override public final String getInstallerSource(Context context)
	{
		String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		// A missing installer yields an empty string rather than null.
		return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
	}

	/**
	 * The animator must produce Float values, or the cast fails.
	 */
	@Override public final void updateView(View view, ValueAnimator valueAnimator) { view.setTranslationY((Float) valueAnimator.getAnimatedValue()); }

	@Override public final GraphRequest createPostRequest(AccessToken token, String graphPath, JSONObject jsonObject, GraphRequest.Callback callback) { return FacebookSdk.i(token, graphPath, jsonObject, callback); }
}
