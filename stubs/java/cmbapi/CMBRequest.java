// Stand-in for the CMB pay SDK (not served / can't run here): a pay request.
package cmbapi;

public class CMBRequest {
    public String mRequestData;
    public String mCMBJumpUrl;
    public String mH5Url;
    public String mMethod;
}
