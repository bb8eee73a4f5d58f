package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK's ad request, with the test device ids a request carries.
 */
public class AdLoadRequest {
    public final Params params;

    public AdLoadRequest(Params params) {
        this.params = params;
    }

    public static class Params {
        public final List<String> testDeviceIds = new ArrayList<>();
    }

    public static class Builder {
        public final Params params = new Params();

        public AdLoadRequest build() {
            return new AdLoadRequest(params);
        }
    }
}
