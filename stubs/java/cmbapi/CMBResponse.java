// Stand-in for the CMB pay SDK (not served / can't run here): an answer; respCode 0 would mean paid.
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;
}
