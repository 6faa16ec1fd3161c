package host.media;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.mp4parser.Box;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MediaHeaderBox;
import org.mp4parser.boxes.iso14496.part12.SampleSizeBox;
import org.mp4parser.boxes.iso14496.part12.SampleTableBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part14.ESDescriptorBox;
import org.mp4parser.boxes.iso14496.part15.AvcConfigurationBox;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;
import org.mp4parser.tools.Path;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * The start's stand-in for the host's media extractor (a Robolectric shadow of MediaExtractor, not the platform's
 * code). Robolectric's extractor knows only the tracks a test registered; this one, the first time the app hands it a
 * file by path (the app copies each saved video into its work folder and opens the copy), reads the file's tracks with
 * isoparser (an MP4 reader, org.mp4parser) and registers each: its format (mime, size or sample rate and channels,
 * duration, codec config) and its samples' bytes in their order. A file with no audio track registers none; a file it
 * can't read registers nothing.
 */
@Implements(MediaExtractor.class)
public class FileMediaExtractor extends ShadowMediaExtractor {
  private static final Set<String> READ = ConcurrentHashMap.newKeySet();
  private static final Set<String> PRINTED = ConcurrentHashMap.newKeySet();

  @Implementation
  @Override
  protected void setDataSource(String path) {
    register(path);
    super.setDataSource(path);
  }

  /** Registers the tracks of the MP4 file at [path] once, and prints what it found. */
  static void register(String path) {
    if (!new File(path).isFile() || !READ.add(path)) return;
    List<String> found = new ArrayList<>();
    try (IsoFile iso = new IsoFile(path); RandomAccessFile file = new RandomAccessFile(path, "r")) {
      for (TrackBox track : Path.<TrackBox>getPaths(iso, "moov/trak")) {
        MediaFormat format = formatOf(track);
        if (format == null) continue;
        byte[] samples = samplesOf(track.getSampleTableBox(), file);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, samples);
        found.add(format.getString(MediaFormat.KEY_MIME) + " (" + samples.length + " bytes)");
      }
    } catch (IOException | RuntimeException e) {
      found.add("not read: " + e);
    }
    // The app opens a new copy of a video at each look: a copy of one already printed prints no more.
    String tracks = found.isEmpty() ? "no tracks" : String.join(", ", found);
    if (PRINTED.add(new File(path).length() + tracks)) {
      System.out.println("-> media extractor: " + new File(path).getName() + ": " + tracks);
    }
  }

  /** The length of the MP4 file [file] in ms (its movie header), or 0 where it can't be read. */
  public static int durationMs(File file) {
    try (IsoFile iso = new IsoFile(file)) {
      return (int) (iso.getMovieBox().getMovieHeaderBox().getDuration() * 1000
          / iso.getMovieBox().getMovieHeaderBox().getTimescale());
    } catch (IOException | RuntimeException e) {
      return 0;
    }
  }

  private static MediaFormat formatOf(TrackBox track) {
    Box entry = track.getSampleTableBox().getSampleDescriptionBox().getBoxes().get(0);
    String type = entry.getType();
    MediaFormat format;
    if (entry instanceof AudioSampleEntry) {
      AudioSampleEntry audio = (AudioSampleEntry) entry;
      format = MediaFormat.createAudioFormat(type.equals("mp4a") ? MediaFormat.MIMETYPE_AUDIO_AAC : "audio/" + type,
          (int) audio.getSampleRate(), audio.getChannelCount());
      ESDescriptorBox esds = Path.getPath(audio, "esds");
      if (esds != null && esds.getEsDescriptor().getDecoderConfigDescriptor().getAudioSpecificInfo() != null) {
        format.setByteBuffer("csd-0", ByteBuffer.wrap(
            esds.getEsDescriptor().getDecoderConfigDescriptor().getAudioSpecificInfo().getConfigBytes()));
      }
    } else if (entry instanceof VisualSampleEntry) {
      VisualSampleEntry video = (VisualSampleEntry) entry;
      format = MediaFormat.createVideoFormat(type.startsWith("avc") ? MediaFormat.MIMETYPE_VIDEO_AVC : "video/" + type,
          video.getWidth(), video.getHeight());
      AvcConfigurationBox avcC = Path.getPath(video, "avcC");
      if (avcC != null) {
        format.setByteBuffer("csd-0", annexB(avcC.getSequenceParameterSets()));
        format.setByteBuffer("csd-1", annexB(avcC.getPictureParameterSets()));
      }
    } else {
      return null;
    }
    MediaHeaderBox mdhd = track.getMediaBox().getMediaHeaderBox();
    format.setLong(MediaFormat.KEY_DURATION, mdhd.getDuration() * 1_000_000L / mdhd.getTimescale());
    return format;
  }

  /** Parameter sets with start codes, as the platform's extractor gives them. */
  private static ByteBuffer annexB(List<ByteBuffer> sets) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (ByteBuffer set : sets) {
      byte[] bytes = new byte[set.remaining()];
      set.duplicate().get(bytes);
      out.write(0);
      out.write(0);
      out.write(0);
      out.write(1);
      out.write(bytes, 0, bytes.length);
    }
    return ByteBuffer.wrap(out.toByteArray());
  }

  /** The track's samples, in order: each chunk (stco) holds the next samples (stsc) of their sizes (stsz). */
  private static byte[] samplesOf(SampleTableBox stbl, RandomAccessFile file) throws IOException {
    long[] chunks = stbl.getChunkOffsetBox().getChunkOffsets();
    long[] perChunk = stbl.getSampleToChunkBox().blowup(chunks.length);
    SampleSizeBox sizes = stbl.getSampleSizeBox();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int sample = 0;
    for (int c = 0; c < chunks.length; c++) {
      file.seek(chunks[c]);
      for (long k = 0; k < perChunk[c] && sample < sizes.getSampleCount(); k++, sample++) {
        byte[] bytes = new byte[(int) sizes.getSampleSizeAtIndex(sample)];
        file.readFully(bytes);
        out.write(bytes, 0, bytes.length);
      }
    }
    return out.toByteArray();
  }
}
