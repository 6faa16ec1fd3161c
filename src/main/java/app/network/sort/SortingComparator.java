/*
 * A raw Comparator whose mode chooses the ordering: mode 0 compares Network objects through
 * CsmRemoteSource.a, and any other mode compares Ranker.Candidate objects by item.rank through
 * Ranker.compareRanks.
 */
package app.network.sort;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource;

import java.util.Comparator;

import ranking.Ranker;

public final class SortingComparator implements Comparator {
    public final int mode;

    public SortingComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                return CsmRemoteSource.a((Network) obj, (Network) obj2);
            default:
                return Ranker.compareRanks(((Ranker.Candidate) obj).item.rank, ((Ranker.Candidate) obj2).item.rank);
        }
    }
}
