/*
 * Selects which fields a material order row shows and edits.
 */
package com.dramebex.sitemanagement.activity.rmc;

enum  RmcMaterialType {
  RMC_QUOTATION,  RMC_CUSTOMER_CODE,  RMC_SCHEDULE_REQUEST
,  RMC_ENQUIRED_PRODUCT}
