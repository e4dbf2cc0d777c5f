package com.core.helper.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * QR code encoder of this package. ZXing's QRCodeWriter is final, so this hands the work on to
 * it.
 */
public class QRCodeWriter {

    private final com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();

    /**
     * Encodes contents as a width-by-height matrix; format must be QR_CODE.
     */
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        return writer.encode(contents, format, width, height, hints);
    }
}
