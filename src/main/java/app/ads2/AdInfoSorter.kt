/*
 * Orders ad entries by their sort value, highest first, and randomizes order only among entries
 * that share a value. The caller's list is sorted in place and split into runs of equal sort
 * values. Each run is shuffled and appended to a new result list, so an empty input gives an empty
 * result.
 */
package app.ads2

import app.ads6.FamilyAdInfo
import events.EventBus as LazyLog

object AdInfoSorter {
    @JvmStatic
    fun sortAndShuffleAds(raw: ArrayList<FamilyAdInfo>): ArrayList<FamilyAdInfo> {
        val result = ArrayList<FamilyAdInfo>()
        if (raw.size > 1) {
            raw.sortWith(Comparator<FamilyAdInfo> { a, b ->
                b.sort.compareTo(a.sort)
            })
        }

        val buckets = ArrayList<ArrayList<FamilyAdInfo>>()
        var currentKey = -1
        var bucket = ArrayList<FamilyAdInfo>()

        for (info in raw) {
            // A change of sort value closes the current run, and -1 means no entry has been seen
            // yet. For example, sorted [3,3,2] gives the buckets [[3,3],[2]].
            if (currentKey != -1 && info.sort != currentKey) {
                buckets += bucket
                bucket = ArrayList()
            }
            bucket += info
            currentKey = info.sort
        }

        if (bucket.isNotEmpty()) {
            buckets += bucket
        }

        LazyLog.log {
            "sortAdInfoList: sameList: $buckets"
        }

        for (groupedAds in buckets) {
            groupedAds.shuffle()
            result += groupedAds
        }

        LazyLog.log {
            "sortAdInfoList: newList: $result"
        }

        return result
    }
}
