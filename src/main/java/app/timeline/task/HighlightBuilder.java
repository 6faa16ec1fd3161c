/*
 * Turns a list of post nodes into timeline entries for one highlight, saves each entry, and then
 * reports to a callback. invoke walks the nodes in order and picks a thumbnail and a media URL for
 * each. It wraps the media in at most one InsTimelineNode inside a new InsTimelineData, saves that
 * entry through TimelineRepository, and finally replaces the highlight's timelineDataList with
 * everything built. The callback always runs last, unless a null check throws first.
 */
package app.timeline.task;

import app.callbacks2.LoadCallbackLambda;

import com.synerix.android.ump.ins.data.InsPostDataNode;

import kotlin.collections.CollectionsKt;

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.timeline.model.InsTimelineData;
import app.timeline.model.InsTimelineHighlight;
import app.timeline.model.InsUpUser;

public final class HighlightBuilder implements Function0 {

    /**
     * Read as InsPostDataNode elements inside invoke; if it is null or empty, nothing is built.
     */
    public final List nodes;

    public final InsTimelineHighlight highlight;

    public final InsUpUser user;

    /**
     * Receives true when nodes was non-empty and false otherwise, however many entries were
     * actually kept.
     */
    public final LoadCallbackLambda callback;

    public HighlightBuilder(
            List nodes,
            InsTimelineHighlight highlight,
            InsUpUser user,
            LoadCallbackLambda callback
    ) {
        super();
        this.nodes = nodes;
        this.highlight = highlight;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        var posts = this.nodes;
        // Null or empty input leaves the highlight's existing timelineDataList untouched rather
        // than clearing it.
        if (posts != null && !posts.isEmpty()) {
            var insTimelineHighlight = this.highlight;
            // These checks throw before any entry is saved when the highlight or user is null, and
            // then the callback is not invoked.
            Intrinsics.checkNotNullParameter(insTimelineHighlight, "insTimelineHighlight");
            var insUpUser = this.user;
            Intrinsics.checkNotNullParameter(insUpUser, "insUpUser");
            var timelineDataList = new ArrayList();
            for (InsPostDataNode postChild : (List<InsPostDataNode>) posts) {
                var thumbnailUrl = postChild.getDisplayUrl();
                // The display URL is preferred as thumbnail, with the media URL as fallback; a
                // post with neither is skipped and produces no saved entry.
                if (thumbnailUrl == null) {
                    thumbnailUrl = postChild.getMediaUrl();
                }
                if (thumbnailUrl == null) {
                    continue;
                }
                var mediaList = new ArrayList();
                String mediaUrl;
                // Photos use the display URL as their media; video and audio use the media URL, so
                // a video with only a display URL gets a thumbnail but an empty node list.
                if (!postChild.isVideo() &&
                    !postChild.isAudio()) {
                    mediaUrl = postChild.getDisplayUrl();
                } else {
                    mediaUrl = postChild.getMediaUrl();
                }
                if (mediaUrl != null) {
                    // 2 = video, 3 = audio, 1 = photo
                    int nodeType = postChild.isVideo() ? 2 : postChild.isAudio() ? 3 : 1;
                    var itemId = postChild.getItemId();
                    mediaList.add(new InsTimelineNode(
                            mediaUrl,
                            thumbnailUrl,
                            nodeType,
                            itemId
                    ));
                }
                InsTimelineNode firstTimelineNode;
                // Only a single video node makes the entry type 2; audio nodes and entries with an
                // empty media list both end up as type 1.
                boolean isVideo = mediaList.size() == 1 &&
                        (firstTimelineNode = (InsTimelineNode) CollectionsKt.getOrNull(mediaList, 0)) != null &&
                        firstTimelineNode.isVideo();
                // Read once per post, so entries built in one call can carry slightly different
                // times.
                var timestamp = System.currentTimeMillis();
                var mediaType = isVideo ? 2 : 1;
                var mediaId = postChild.getItemId();
                String username = insUpUser.userName;
                // The thumbnail URL fills both the first and third arguments.
                var timelineData = new InsTimelineData(
                        thumbnailUrl,
                        insTimelineHighlight.highlightId,
                        thumbnailUrl,
                        mediaType,
                        null,
                        username,
                        mediaId,
                        0L,
                        timestamp
                );
                timelineData.setNodes(mediaList);
                timelineData.setUser(insUpUser);
                timelineDataList.add(timelineData);
                // Each entry is saved as soon as it is built, so an exception on a later post
                // leaves earlier entries saved but the highlight's list not updated.
                TimelineRepository.INSTANCE.saveTimelineData(
                        timelineData
                );
            }
            // Replaces the previous list rather than extending it; for example, three nodes where
            // one has no URLs yield a list of two.
            insTimelineHighlight.timelineDataList = timelineDataList;
        }
        var nodes = this.nodes;
        // Recomputed from the input list, so if every post was skipped the callback still gets
        // true while timelineDataList is empty.
        boolean success = nodes != null && !nodes.isEmpty();
        var successValue = success;
        var callback = this.callback;
        callback.invoke(successValue);
        return Unit.INSTANCE;
    }
}
