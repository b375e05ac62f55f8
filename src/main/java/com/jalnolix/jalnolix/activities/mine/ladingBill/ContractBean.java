package com.jalnolix.jalnolix.activities.mine.ladingBill;

/**
 * 合同：名称与预览地址（合同下载 /pay/contract/download、合同模板 /pay/contract/template）
 */
public class ContractBean {

    private String fileName;
    private String previewUrl;

    public String getFileName() {
        return fileName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
