/*
 * Unchecked exception that only passes a message up to RuntimeException.
 */
package crashreport.log;

/**
 * 模块名称：编解码异常
 */
public class CodecException extends RuntimeException {

    public CodecException(String msg) {
        super(msg);
    }

}
