package id.go.briratra.customer.utils;

import id.go.briratra.customer.model.IMEIDetailModel;
import id.go.briratra.customer.model.IMEIPelaporModel;

import java.util.List;

/** What the IMEI registration steps keep in their host activity: the reporter and the devices. */
public interface DataManager {
    void saveDataPelapor(IMEIPelaporModel pelapor);

    IMEIPelaporModel getPelapor();

    void saveDataDetail(List<IMEIDetailModel> detail);

    List<IMEIDetailModel> getDetail();
}
