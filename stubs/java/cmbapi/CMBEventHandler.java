// Stand-in for the CMB pay SDK (not served / can't run here): hears how a request ended.
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse response);
}
