package com.albetor.sdk.diagnosis.probe;

/**
 * One line of the proxy's access log, tab separated: time (ms), flags ("P" proxied), status,
 * remote ip, remote host, proxy address, DNS, TCP, TLS, request, response and total time (ms),
 * bytes sent and received, error code, diagnosis id, URL and, optionally, the error message.
 */
public final class AccessRecord {
    public long timestamp;
    public String flags = "";
    public int statusCode = -1;
    public String ip = "";
    public String remoteHost = "";
    public String proxyAddress = "";
    public long dnsTime = -1;
    public long tcpTime = -1;
    public long sslTime = -1;
    public long requestTime = -1;
    public long responseTime = -1;
    public long totalTime = -1;
    public long sentBytes = -1;
    public long receivedBytes = -1;
    public int errorCode;
    public String diagnosisId = "";
    public String url = "";
    public String errorMessage = "";

    /** Reads line into this record; false if it is not an access log line. */
    public boolean parse(String line) {
        if (line == null) {
            return false;
        }
        String[] f = line.split("\t", -1);
        if (f.length < 17) {
            return false;
        }
        try {
            timestamp = Long.parseLong(f[0].trim());
            flags = f[1];
            statusCode = Integer.parseInt(f[2].trim());
            ip = f[3];
            remoteHost = f[4];
            proxyAddress = f[5];
            dnsTime = Long.parseLong(f[6].trim());
            tcpTime = Long.parseLong(f[7].trim());
            sslTime = Long.parseLong(f[8].trim());
            requestTime = Long.parseLong(f[9].trim());
            responseTime = Long.parseLong(f[10].trim());
            totalTime = Long.parseLong(f[11].trim());
            sentBytes = Long.parseLong(f[12].trim());
            receivedBytes = Long.parseLong(f[13].trim());
            errorCode = Integer.parseInt(f[14].trim());
            diagnosisId = f[15];
            url = f[16];
            errorMessage = f.length > 17 ? f[17] : "";
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True when the bytes received differ from those the response announced. */
    public boolean hasByteMismatch() {
        return receivedBytes >= 0 && sentBytes >= 0 && receivedBytes != sentBytes;
    }
}
