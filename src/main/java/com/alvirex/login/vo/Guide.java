/*
 * Carries one guide's profile, qualification, contact, insurance and account fields, each kept as
 * a String with no parsing or checks. Values come in only through the setters and go out unchanged
 * through the getters. Dates, age, score and counts therefore stay in whatever text form the
 * supplier used, and a field that was never set reads as null. The object holds no derived state,
 * so changing one field never updates another.
 */
package com.alvirex.login.vo;

/**
 * 导游信息
 */
public class Guide {

	/**
	 * Identifier of the guide. Any text, including null, is accepted, so uniqueness and format
	 * rest with whoever fills the object.
	 */
	String guideId;
	String name;
	String icNo;
	/**
	 * icDate sits next to icNo only by name. Nothing ties the two together or checks that the date
	 * parses.
	 */
	String icDate;
	String language;
	String languageLevel;
	String guideLevel;
	String guideLevelNo;
	/**
	 * guideStar and guideStarTime are independent texts, so setting one leaves the other as it
	 * was.
	 */
	String guideStar;
	String guideStarTime;
	/**
	 * eligibleNo, eligibleTime and eligibleArea are three separate strings, and none of them is
	 * checked against the others.
	 */
	String eligibleNo;
	String eligibleTime;
	String eligibleArea;
	String sex;
	String national;
	String birthday;
	/**
	 * age is stored apart from birthday and is never computed from it. The two can disagree unless
	 * the caller sets both from the same source.
	 */
	String age;
	String identityNo;
	String education;
	String school;
	String specialty;
	String email;
	String cellphone;
	String blogUrl;
	/**
	 * score is text, so a caller that sorts or sums scores must parse them first and handle null
	 * or non-numeric values.
	 */
	String score;
	String region;
	String workProperty;
	String examineDate;
	String examineInfo;
	String taName;
	String censusKind;
	String census;
	String nowAddress;
	String insuranceNum;
	String insuranceArea;
	String nowProfession;
	String picUrl;
	String opcode;
	String pswd;
	/**
	 * lgCount is also text, so counting up means parse, add and set back; the object does none of
	 * that itself.
	 */
	String lgCount;
	String lgTime;
	String creTime;

	/**
	 * Like every getter below, returns the field as it stands, or null if it was never set.
	 */
	public String getGuideId() {
		return guideId;
	}

	/**
	 * Like every setter below, overwrites the field without validation and accepts null.
	 */
	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcNo() {
		return icNo;
	}

	public void setIcNo(String icNo) {
		this.icNo = icNo;
	}

	public String getIcDate() {
		return icDate;
	}

	public void setIcDate(String icDate) {
		this.icDate = icDate;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLanguageLevel() {
		return languageLevel;
	}

	public void setLanguageLevel(String languageLevel) {
		this.languageLevel = languageLevel;
	}

	public String getGuideLevel() {
		return guideLevel;
	}

	public void setGuideLevel(String guideLevel) {
		this.guideLevel = guideLevel;
	}

	public String getGuideLevelNo() {
		return guideLevelNo;
	}

	public void setGuideLevelNo(String guideLevelNo) {
		this.guideLevelNo = guideLevelNo;
	}

	public String getGuideStar() {
		return guideStar;
	}

	public void setGuideStar(String guideStar) {
		this.guideStar = guideStar;
	}

	public String getGuideStarTime() {
		return guideStarTime;
	}

	public void setGuideStarTime(String guideStarTime) {
		this.guideStarTime = guideStarTime;
	}

	public String getEligibleNo() {
		return eligibleNo;
	}

	public void setEligibleNo(String eligibleNo) {
		this.eligibleNo = eligibleNo;
	}

	public String getEligibleTime() {
		return eligibleTime;
	}

	public void setEligibleTime(String eligibleTime) {
		this.eligibleTime = eligibleTime;
	}

	public String getEligibleArea() {
		return eligibleArea;
	}

	public void setEligibleArea(String eligibleArea) {
		this.eligibleArea = eligibleArea;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNational() {
		return national;
	}

	public void setNational(String national) {
		this.national = national;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getBlogUrl() {
		return blogUrl;
	}

	public void setBlogUrl(String blogUrl) {
		this.blogUrl = blogUrl;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getWorkProperty() {
		return workProperty;
	}

	public void setWorkProperty(String workProperty) {
		this.workProperty = workProperty;
	}

	public String getExamineDate() {
		return examineDate;
	}

	public void setExamineDate(String examineDate) {
		this.examineDate = examineDate;
	}

	public String getExamineInfo() {
		return examineInfo;
	}

	public void setExamineInfo(String examineInfo) {
		this.examineInfo = examineInfo;
	}

	public String getTaName() {
		return taName;
	}

	public void setTaName(String taName) {
		this.taName = taName;
	}

	public String getCensusKind() {
		return censusKind;
	}

	public void setCensusKind(String censusKind) {
		this.censusKind = censusKind;
	}

	public String getCensus() {
		return census;
	}

	public void setCensus(String census) {
		this.census = census;
	}

	public String getNowAddress() {
		return nowAddress;
	}

	public void setNowAddress(String nowAddress) {
		this.nowAddress = nowAddress;
	}

	public String getInsuranceNum() {
		return insuranceNum;
	}

	public void setInsuranceNum(String insuranceNum) {
		this.insuranceNum = insuranceNum;
	}

	public String getInsuranceArea() {
		return insuranceArea;
	}

	public void setInsuranceArea(String insuranceArea) {
		this.insuranceArea = insuranceArea;
	}

	public String getNowProfession() {
		return nowProfession;
	}

	public void setNowProfession(String nowProfession) {
		this.nowProfession = nowProfession;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getOpcode() {
		return opcode;
	}

	public void setOpcode(String opcode) {
		this.opcode = opcode;
	}

	public String getPswd() {
		return pswd;
	}

	public void setPswd(String pswd) {
		this.pswd = pswd;
	}

	public String getLgCount() {
		return lgCount;
	}

	public void setLgCount(String lgCount) {
		this.lgCount = lgCount;
	}

	public String getLgTime() {
		return lgTime;
	}

	public void setLgTime(String lgTime) {
		this.lgTime = lgTime;
	}

	public String getCreTime() {
		return creTime;
	}

	public void setCreTime(String creTime) {
		this.creTime = creTime;
	}

}
