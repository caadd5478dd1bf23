package app.rx;

public interface FusionQueue<T> extends SimpleQueue<T> {

    /**
     * Requests a fusion mode and returns the mode that is actually established.
     *
     * @param requestedMode the mode requested
     * @return the established mode
     */
    int requestFusion(int requestedMode);

    /**
     * The modes are distinct ints from 0 to 4, compared by value. FUSION_NONE is 0.
     */
    int FUSION_NONE = 0;
    int FUSION_SYNC = 1;
    int FUSION_ASYNC = 2;
    int FUSION_BOUNDARY = 3;
    int FUSION_ANY = 4;
}
