/*
 * Unchecked exception type whose only constructor takes a message string.
 */
package crashreport.log;

public class ReportException extends RuntimeException {
    public ReportException(String str) {
        super(str);
    }
}
